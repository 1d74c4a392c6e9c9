/*
 * Drives the red-packet screen under Robolectric against the stub server. open builds one packet
 * from JSON with Gson, puts it in an intent with a receiver name and a send_receiver flag, and
 * runs the activity through setup. The sent case (flag 0) checks the header, amount, message and
 * receiver line, then waits for the image request before checking the avatar. The received case
 * (flag 1) reports the sound as loaded and expects it to have been played.
 */
package com.eltevio.dgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.testsupport.StubTestCase;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import ibuger.netcraftresidence.R;

public class TearRedPacketActivityTest extends StubTestCase {

    /**
     * Both tests get the same packet and receiver name and differ only in sendReceiver: 0 for a
     * packet the user sent, 1 for one the user received.
     */
    private TearRedPacketActivity open(int sendReceiver) {
        ChatRecord.ListBean packet = new Gson().fromJson(
                "{\"user_name\":\"小王\",\"img_id\":\"7\",\"red_money\":\"8.88\",\"red_msg\":\"恭喜发财\"}",
                ChatRecord.ListBean.class);
        Intent intent = new Intent().putExtra("red_packete_info", packet)
                .putExtra("send_receiver", sendReceiver).putExtra("red_packete_receiver", "小李");
        // setup runs the activity through create, start and resume, so its views are filled before
        // any assertion reads them.
        return Robolectric.buildActivity(TearRedPacketActivity.class, intent).setup().get();
    }

    private static CharSequence text(TearRedPacketActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    @Test
    public void sentPacketShowsSenderMoneyMessageAndReceiver() {
        TearRedPacketActivity activity = open(0);

        assertEquals("小王的红包", text(activity, R.id.tv_user_name));
        assertEquals("8.88", text(activity, R.id.tv_red_packet_money));
        assertEquals("恭喜发财", text(activity, R.id.tv_red_packet_desc));
        assertEquals("小李 已收到红包", text(activity, R.id.tv_red_packete_receiver));
        // The image host holds no avatar 7, so the sender's avatar keeps the placeholder.
        waitFor(() -> stub.requests.stream().anyMatch(request -> request.path.endsWith("/cut_img")));
        // The wait on the cut_img request comes first so the placeholder is checked after the load
        // was attempted, not before it could have replaced the image.
        Drawable avatar = ((ImageView) activity.findViewById(R.id.iv_user_icon)).getDrawable();
        assertEquals(R.drawable.avatar_placeholder, shadowOf(avatar).getCreatedFromResId());
    }

    @Test
    public void receivedPacketPlaysSoundOnceLoaded() {
        TearRedPacketActivity activity = open(1);
        // soundPool is a private field, so it is read by reflection; the shadow pool only reports
        // a load when the test calls notifyResourceLoaded.
        SoundPool pool = ReflectionHelpers.getField(activity, "soundPool");

        shadowOf(pool).notifyResourceLoaded(R.raw.cashrecivedrevised, true);

        assertEquals("红包已存入钱包", text(activity, R.id.tv_red_packete_receiver));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.cashrecivedrevised));
    }
}
