package cn.sharesdk.onekeyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's OnekeyShare: collects the share fields, lets the customizer adjust
 * them, hands text and link to the system share chooser and reports the outcome to the callback.
 */
public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizer;

    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void disableSSOWhenAuthorize() {
        params.put("sso", false);
    }

    public void setTitleUrl(String url) {
        params.put("titleUrl", url);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String url) {
        params.put("imageUrl", url);
    }

    public void setImagePath(String path) {
        params.put("imagePath", path);
    }

    public void setShareType(int type) {
        params.put("shareType", type);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String url) {
        params.put("siteUrl", url);
    }

    public void setVenueName(String name) {
        params.put("venueName", name);
    }

    public void setVenueDescription(String description) {
        params.put("venueDescription", description);
    }

    public void setLatitude(float latitude) {
        params.put("latitude", latitude);
    }

    public void setLongitude(float longitude) {
        params.put("longitude", longitude);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizer) {
        this.customizer = customizer;
    }

    /**
     * Unlike ShareSDK, whose show opens its own platform panel and reports onComplete after the
     * platform answers, this stub sends only the text and title to the system chooser, ignores the
     * other fields, and calls onComplete with its own field map as soon as the chooser starts.
     */
    public void show(Context context) {
        Platform platform = new Platform((String) params.get("platform"));
        Platform.ShareParams shareParams = new Platform.ShareParams(params);
        if (customizer != null) {
            customizer.onShare(platform, shareParams);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, shareParams.getText());
        try {
            context.startActivity(Intent.createChooser(send, shareParams.getTitle()));
            if (callback != null) {
                callback.onComplete(platform, Platform.ACTION_SHARE, params);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, Platform.ACTION_SHARE, e);
            }
        }
    }
}
