/*
 * Shows a red-packet result screen with the sender's avatar, name, amount and message, taken from
 * the "red_packete_info" record. The "send_receiver" extra chooses between two modes. With 1, a
 * cash sound is loaded and played once loading finishes, and the text says the money went to the
 * wallet. With 0 or no extra, the text names the receiver from "red_packete_receiver". The
 * SoundPool made for the sound is released in onDestroy.
 */
package com.eltevio.dgc.activity;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.widget.ShapeImageView;
import com.eltevio.dgc.AppConstants;
import com.eltevio.dgc.util.ImageLoader;
import com.eltevio.dgc.util.ThemeUtil;
import com.waychel.tools.utils.StatusBarConfig;

import ibuger.netcraftresidence.R;

/**
 * 拆红包对话框
 */
public class TearRedPacketActivity extends BaseFragmentActivity {
   /**
    * Kept as a field, but only initLayout uses it.
    */
   private  StatusBarConfig statusBarConfig;
    @Override
    protected void initLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarConfig = new StatusBarConfig(this);
            statusBarConfig.setStatusBarTintEnabled(true);
            statusBarConfig.setNavigationBarTintEnabled(true);
            if (ThemeUtil.setStatusBarDarkMode(this, true) || ThemeUtil.setStatusBarDarkModeCompat(this, true)) {
                statusBarConfig.setTintResource(R.color.xn_title_bg_color);
            } else {
                statusBarConfig.setTintResource(R.color.black);
            }
        }

        setContentView(R.layout.activity_tear_red_packet);
        // The sound is set up only in mode 1. In other modes soundPool stays null, which the null
        // check in onDestroy allows for.
        if(getIntent().getIntExtra("send_receiver", 0) == 1) {
            initSoundPool();
        }
    }
    private SoundPool soundPool;
    private int soundId;

    /**
     * Lollipop and later use the builder with its defaults. Older versions use the legacy
     * constructor with up to 5 streams on the music stream. Playback starts from the load listener
     * because a sample must finish loading before play can sound it; status 0 signals a successful
     * load.
     */
    private void initSoundPool(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            soundPool = new SoundPool.Builder().build();
        }else{
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC    ,1);
        }
        soundId = soundPool.load(this, R.raw.cashrecivedrevised, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if(status == 0){
                    playSound();
                }
            }
        });
    }


    /**
     * 红包数据实体
     * */
    private ChatRecord.ListBean redPacketInfo;
    private TextView userNameView;
    private TextView moneyView;
    private ShapeImageView userIconView;
    private TextView descView;
    private TextView receiverView;

    @Override
    protected void initView() {
        // If the extra is missing, redPacketInfo stays null and initData leaves every view empty.
        redPacketInfo = (ChatRecord.ListBean) getIntent().getSerializableExtra("red_packete_info");
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        moneyView = (TextView) findViewById(R.id.tv_red_packet_money);
        userIconView = (ShapeImageView) findViewById(R.id.iv_user_icon);
        descView = (TextView) findViewById(R.id.tv_red_packet_desc);
        receiverView = (TextView) findViewById(R.id.tv_red_packete_receiver);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        if(redPacketInfo != null) {
            // The avatar URL is built by formatting the comm_cut_img_url string resource with the
            // record's image id.
            ImageLoader.displayImage(this, AppConstants.formatString(this,R.string.comm_cut_img_url,redPacketInfo.getImg_id()), userIconView);
            descView.setText(redPacketInfo.getRed_msg());
            moneyView.setText(redPacketInfo.getRed_money());
            userNameView.setText(redPacketInfo.getUser_name() + "的红包");
            // Reads send_receiver again with the same default of 0, so this text always matches
            // the sound choice made in initLayout.
            receiverView.setText(getIntent().getIntExtra("send_receiver", 0)==0?
                    getIntent().getStringExtra("red_packete_receiver") + " 已收到红包":
                    "红包已存入钱包"
            );
        }
    }
    /**
     * Plays at full volume on both channels with priority 0, no loop and normal rate. It is called
     * only after a successful load, when soundPool and soundId are set.
     */
    final void playSound(){
        soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }

}
