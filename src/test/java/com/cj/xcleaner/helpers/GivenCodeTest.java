/*
 * Checks two pieces of code in isolation under Robolectric. The first test requires that Aes
 * output decrypts back to its input and that bad input decrypts to an empty string. The second
 * requires that a Style written to a Parcel and read back through its CREATOR keeps every field
 * set here.
 */
package com.cj.xcleaner.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.cytalia.uicommon.view.toast.Style;
import com.lannevo.ads.net.Aes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The given code nothing calls yet: Aes and the toast Style. */
@RunWith(RobolectricTestRunner.class)
public class GivenCodeTest {

    @Test
    public void aesDecryptGivesBackWhatEncryptMade() {
        String secret = "{\"user\":\"清理\",\"n\":42}";
        String encrypted = Aes.encrypt(secret);
        assertNotEquals("", encrypted);
        // Two encryptions of the same text must differ, so encrypt cannot be deterministic, yet
        // the next line still has to recover the input from one of them.
        assertNotEquals(encrypted, Aes.encrypt(secret));
        assertEquals(secret, Aes.decryptResult(encrypted));
        // Failure shows as an empty string rather than an exception. This holds both for text that
        // is not Base64 and for Base64-shaped text that did not come from encrypt.
        assertEquals("", Aes.decryptResult("not base64!"));
        assertEquals("", Aes.decryptResult("AAAA"));
    }

    @Test
    public void styleSurvivesAParcelRoundTrip() {
        Style style = new Style();
        style.text = "text";
        style.secondaryText = "second";
        style.tertiaryText = "third";
        style.fontFamily = "serif";
        style.duration = 1234;
        style.gravity = 17;
        style.expireTime = 99L;
        style.maxHeight = 5;
        style.tintColor = 0xff112233;
        style.italic = true;
        style.cancelable = false;
        Parcel parcel = Parcel.obtain();
        style.writeToParcel(parcel, 0);
        // Reading would start where writing ended; without the reset to 0, createFromParcel would
        // read past the written data.
        parcel.setDataPosition(0);
        Style copy = Style.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("text", copy.text);
        assertEquals("second", copy.secondaryText);
        assertEquals("third", copy.tertiaryText);
        assertEquals("serif", copy.fontFamily);
        assertEquals(1234, copy.duration);
        assertEquals(17, copy.gravity);
        assertEquals(99L, copy.expireTime);
        assertEquals(5, copy.maxHeight);
        assertEquals(0xff112233, copy.tintColor);
        assertTrue(copy.italic);
        assertFalse(copy.cancelable);
        // padding is never set here, so this checks that its default value also survives the round
        // trip.
        assertEquals(style.padding, copy.padding);
    }
}
