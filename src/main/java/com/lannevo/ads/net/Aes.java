package com.lannevo.ads.net;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Aes {

    public static final String KEY = "YOUR_AES_KEY_16B";
    public static final int INIT_VECTOR_LENGTH = 16;

    public static boolean isKeyLengthValid(String key) {
        return key.length() == 16 || key.length() == 24 || key.length() == 32;
    }

    public static String encrypt(String strToEncrypt) {
        try {
            if (!isKeyLengthValid(KEY)) {
                throw new Exception("Secret key's length must be 128, 192 or 256 bits");
            }

            // The IV is the hex form of 8 random bytes and is prepended to the cipher text
            SecureRandom random = new SecureRandom();
            byte bytes[] = new byte[8];
            random.nextBytes(bytes);
            String iv = Aes.bytesToHex(bytes);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());

            SecretKeySpec secretKeySpec = new SecretKeySpec(KEY.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] encrypted = cipher.doFinal(strToEncrypt.getBytes());

            ByteBuffer byteBuffer = ByteBuffer.allocate(iv.getBytes().length + encrypted.length);
            byteBuffer.put(iv.getBytes());
            byteBuffer.put(encrypted);

            return Base64.encodeToString(byteBuffer.array(), Base64.DEFAULT);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return "";
    }

    public static String decryptResult(String resp) {
        try {
            byte[] all = Base64.decode(resp, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(KEY.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(all, 0, INIT_VECTOR_LENGTH));
            byte[] content = cipher.doFinal(all, INIT_VECTOR_LENGTH, all.length - INIT_VECTOR_LENGTH);
            return new String(content);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // Not Base64, or too short to hold the IV
            e.printStackTrace();
        }
        return "";
    }

    public static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
