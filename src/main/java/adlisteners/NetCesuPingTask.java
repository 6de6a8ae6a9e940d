/*
 * Runs a four-packet ping as a child process and scrapes its output into NetCesuActivity's
 * packetLossText, averageLatencyText and jitterText, where jitter is max minus min latency. After
 * each output line it sends message 0 to the activity's uiHandler, so the screen can reread those
 * shared fields.
 */
package adlisteners;

import android.os.Message;
import android.text.TextUtils;

import com.cj.xcleaner.ui.NetCesuActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import ads.util.text.builder.StringBuilders;

public class NetCesuPingTask implements Runnable{
    public final NetCesuActivity netCesuActivity;
    public NetCesuPingTask(NetCesuActivity activity){
        this.netCesuActivity = activity;
    }

    // Parses the ping summary lines for packet loss and latency values
    @Override
    public void run() {
        try {
            String line = new String();
            Process process = Runtime.getRuntime().exec("ping -c 4 " + System.getProperty("xcleaner.cesu.ping", "latency-check.example"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(process
                    .getInputStream()));
            int minLatency = 0;
            int maxLatency = 0;
            String temp = new String();
            while ((line = reader.readLine()) != null) {
                System.out.println("test----->ping result: " + line);
                if(line.contains("packet loss")){
                    // For a line like "4 packets transmitted, 4 received, 0% packet loss", the +10
                    // skips "received, " and the slice runs through the "%" sign, which gives
                    // "0%".
                    temp = line.substring(line.indexOf("received") + 10, line.indexOf("%") + 1);
                    temp = line.substring(line.indexOf("received") + 10, line.indexOf("%") + 1);
                    netCesuActivity.packetLossText = temp;
                }
                if (line.contains("avg")) {
                    // For "rtt min/avg/max/mdev = 10.123/20.456/30.789/1.234 ms", the first "/" at
                    // or after index 20 ends the min value, so this takes the integer part of avg,
                    // "20".
                    temp = line.substring(line.indexOf("/", 20) + 1, line.indexOf(".", line.indexOf("/", 20)));
                    System.out.println("test----->平均延迟:" + line.substring(line.indexOf("/", 20) + 1, line.indexOf(".", line.indexOf("/", 20))));
                    temp = line.substring(line.indexOf("/", 20) + 1, line.indexOf(".", line.indexOf("/", 20)));
                    netCesuActivity.averageLatencyText = temp;

                }
                if (line.contains("max")) {
                    // On the same line it skips past the second "/" after index 20 and takes "30",
                    // the integer part of max.
                    temp = line.substring(line.indexOf("/", line.indexOf("/", 20) + 1) + 1, line.indexOf(".", line.indexOf("/", line.indexOf("/", 20) + 1))).trim();
                    System.out.println("test----->最大延迟:" + temp);
                    if(!TextUtils.isEmpty(temp)){
                        maxLatency = Integer.valueOf(temp);
                    }
                }
                if (line.contains("min")) {
                    // The "=" sign comes just before the min value, so the text up to the next "."
                    // trims to "10".
                    temp = line.substring(line.indexOf("=", 20) + 1, line.indexOf(".",line.indexOf("=", 20))).trim();
                    System.out.println("test----->最小延迟:"+temp);
                    if(!TextUtils.isEmpty(temp)){
                        minLatency = Integer.valueOf(temp);
                    }
                }
                // Both bounds start at 0, so lines before the summary give a jitter of "0". With
                // the sample line, jitter is 30 - 10 = 20.
                netCesuActivity.jitterText = String.valueOf(maxLatency-minLatency);

                Message message = new Message();
                message.what = 0;
                netCesuActivity.uiHandler.sendMessage(message);
            }
            reader.close();
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringBuilders.newBuilder("test----->IOException:").append(e.getMessage()).toString());
        }
    }
}
