package cn.sharesdk.framework;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK (share and sign-in service, not served). A platform here has no client
 * app to hand the content to: a share with content completes, one without fails, and a sign-in
 * always answers that the user is not signed in.
 */
public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener == null) {
            return;
        }
        if (params == null || !params.hasContent()) {
            listener.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            return;
        }
        // no client takes the content here: the share is logged where a client would show it
        System.out.println("[ShareSDK] " + getName() + " shared: " + params.title + " " + params.url);
        HashMap<String, Object> res = new HashMap<>();
        res.put("shareType", params.shareType);
        res.put("title", params.title);
        res.put("url", params.url);
        listener.onComplete(this, ACTION_SHARE, res);
    }

    /**
     * Sign-in needs the platform's client and account service, which are not here.
     */
    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("not signed in"));
        }
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        boolean hasContent() {
            switch (shareType) {
                case SHARE_TEXT:
                    return !TextUtils.isEmpty(text);
                case SHARE_IMAGE:
                    return !TextUtils.isEmpty(imageUrl);
                case SHARE_WEBPAGE:
                    return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title);
                default:
                    return !TextUtils.isEmpty(title) || !TextUtils.isEmpty(text) || !TextUtils.isEmpty(imageUrl)
                            || !TextUtils.isEmpty(titleUrl);
            }
        }
    }
}
