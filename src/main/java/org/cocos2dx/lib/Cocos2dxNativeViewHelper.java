/*
 * Positions, shows and hides one MediaView laid over the game's ResizeLayout. The constructor
 * fills the static fields, adds the view hidden and builds the handler, so the static methods need
 * it to have run first. Frame changes go as Bundle messages to that handler, which turns them into
 * a top-left anchored size and position. Shows are posted with the view as their token, so a hide
 * can remove them.
 */
package org.cocos2dx.lib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

public class Cocos2dxNativeViewHelper {
    public static ResizeLayout mFrameLayout = null;
    public static Cocos2dxActivity mCocos2dxActivity;

    public static MediaView mediaView;

    /**
     * Built without a Looper argument, so its messages run on the thread that created the helper.
     */
    public static Handler _Hander;

    public Cocos2dxNativeViewHelper(final ResizeLayout frameLayout) {
        mFrameLayout = frameLayout;
        mCocos2dxActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        mediaView = new MediaView(mCocos2dxActivity);
        mFrameLayout.addView(mediaView);
        mediaView.setVisibility(View.GONE);

        _Hander = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                Bundle bundle = msg.getData();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Missing keys read as 0, so an empty bundle gives a zero-sized view at the
                // origin.
                layoutParams.leftMargin = bundle.getInt("left");
                layoutParams.topMargin = bundle.getInt("top");
                layoutParams.width = bundle.getInt("width");
                layoutParams.height = bundle.getInt("height");
                // With top-left gravity the margins act as coordinates: left 10, top 20 puts the
                // view 10 px right of and 20 px below the layout's corner.
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                mediaView.setLayoutParams(layoutParams);
            }
        };

        // _Hander is already set here, so this 80 by 80 default frame passes the null guard.
        setNativeMediaViewFrame(0, 0, 80, 80);
    }

    public static void update(final long times){

    }

    public static void setNativeAd(NativeAd nativeAd) {
    }

    public static void hideMediaView() {
        // A show still waiting out its delay is dropped, so it can't undo this hide.
        _Hander.removeCallbacksAndMessages(mediaView);
        mCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mediaView.setVisibility(View.GONE);
            }
        });
    }

    public static void showMediaView() {
        // Showing waits 500 ms; a hideMediaView call made within that window cancels it.
        _Hander.postAtTime(new Runnable() {
            @Override
            public void run() {
                mediaView.setVisibility(View.VISIBLE);
            }
        }, mediaView, SystemClock.uptimeMillis() + 500);
    }

    public static void setNativeMediaViewFrame(int x, int y, int width, int height) {
        // A call made before any helper exists is dropped without effect.
        if(_Hander==null)return;
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt("left", x);
        data.putInt("top", y);
        data.putInt("width", width);
        data.putInt("height", height);
        msg.setData(data);
        _Hander.sendMessage(msg);
    }

}
