/*
 * Base activity that installs a custom action-bar layout with a title, a back button and a
 * right-hand image and text. It also registers each instance with AppContext from onCreate until
 * onDestroy. The title is fixed in the constructor. The view references are assigned only in
 * onCreate, and only when an action bar exists, so the title setters and the getters need that to
 * have happened first. Static helpers start another activity and pack extras in different ways.
 * createEmptyView and addEmptyView give list screens a placeholder.
 */
package net.jalnevio.member.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import net.jalnevio.member.app.AppContext;
import net.jalnevio.member.app.R;

public class BaseActivity extends SherlockActivity {
    public ActionBar actionBar;
    private String title;
    private TextView titleView;
    private ImageView backButton;
    private ImageView rightImage;
    private TextView rightText;

    public BaseActivity(String title) {
        this.title = title;

    }

    public static void launchActivityWithFlag(Context context, int flag, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * Nests the bundle under the "bundle" key beside "flag", so the target reads it with
     * getBundleExtra("bundle").
     */
    public static void launchActivityWithBundleAndFlag(Context context, Bundle bundle, int flag, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("bundle", bundle);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    public static void launchActivityWithBundle(Context context, Bundle bundle, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        // putExtras copies each key of the bundle to the top level of the extras, unlike the
        // nested form used with a flag.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    public static void launchActivityWithImage(Context context, String url, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("imageUrl", url);
        context.startActivity(intent);

    }

    /**
     * The empty view is added to the list's parent first, because it must be in the hierarchy to
     * be drawn. The ListView then shows it while its adapter is empty. The cast assumes the list's
     * parent is a ViewGroup.
     */
    protected void addEmptyView(ListView target) {
        View empty = createEmptyView();
        ViewGroup parent = (ViewGroup) target.getParent();
        parent.addView(empty);
        target.setEmptyView(empty);
    }

    protected void setTitleText(String title) {
        if (title != null) {
            titleView.setText(title);
        }
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    /**
     * BackClickListener calls this from the action-bar back button, so an override changes what
     * that button does.
     */
    protected void goBack() {
        this.finish();
    }

    public TextView getRightText() {
        return rightText;
    }

    /**
     * Sized to the full display in pixels with RelativeLayout params. It starts GONE because
     * ListView switches its visibility itself.
     */
    public View createEmptyView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        TextView empty = new TextView(this);
        empty.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        empty.setText("没有最新内容");
        empty.setTextSize(20);
        empty.setTextColor(Color.WHITE);
        empty.setGravity(Gravity.CENTER);
        empty.setVisibility(View.GONE);
        return empty;
    }

    public void hideSoftInput(View editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no view given, the window token comes from the focused view, so some view must hold
        // focus.
        if (editText == null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    0);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getInstance().addActivity(this);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.action_bar_view);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            // setDisplayOptions replaces the whole flag set with only DISPLAY_SHOW_CUSTOM.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.show();
            View actionBarView = actionBar.getCustomView();
            titleView = (TextView) actionBarView.findViewById(R.id.title);
            titleView.setText(title);
            backButton = (ImageView) actionBarView.findViewById(R.id.actionbar_back);
            rightImage = (ImageView) actionBarView.findViewById(R.id.actionbar_img);
            rightText = (TextView) actionBarView.findViewById(R.id.actionbar_text);
            backButton.setOnClickListener(new BackClickListener(this));
            // The back button is hidden for this one title literal only; every other non-empty
            // title keeps it.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                if ("用户登录".equals(title)) {
                    backButton.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        AppContext.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void setTitle(int resId) {
        // A zero resource id is skipped, since setText(0) cannot resolve a string.
        if (resId != 0) {
            titleView.setText(resId);
        }
    }

}
