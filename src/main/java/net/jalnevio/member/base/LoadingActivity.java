/*
 * Activity base that adds a progress dialog, a list of pending report names and handling of a "t"
 * extra on re-delivered intents. The pending list is static, so every LoadingActivity instance
 * shares it. ActivityCallback adds a name when a report succeeds and removes it when one fails. A
 * "t" tag that looks like JSON goes to the subclass's onTagReceived, and any exception it throws
 * is swallowed.
 */
package net.jalnevio.member.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ProgressBar;

import java.util.ArrayList;

import net.jalnevio.member.util.JsonUtils;

public abstract class LoadingActivity extends BaseActivity {
    private final static ArrayList<String> pendingQueries = new ArrayList<String>();
    private boolean loading = false;
    private ProgressBar progressBar;
    public ProgressDialog progressDialog;
    public String status;
    public Handler handler;

    public LoadingActivity() {
        // With an empty title, the action bar shows no title text unless a subclass sets one
        // later.
        super("");
        this.handler = new ActivityHandler(this);
    }


    public abstract void onTagReceived(String tag);

    public void onRetry() {
        try {
            // The progress bar becomes the dialog's content only after show(), since that call
            // creates the dialog window. Exceptions, such as showing over a finishing activity,
            // are swallowed.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
                progressDialog.setContentView(progressBar);
            }
        } catch (Exception e) {

        }
    }

    public void hideProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }


    public boolean isPending(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        return pendingQueries.contains(tag);
    }

    public void removePending(String tag) {
        if (pendingQueries.contains(tag)) {
            pendingQueries.remove(tag);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = new ProgressBar(this);
        progressDialog = new ProgressDialog(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent runs first so getIntent returns this newer intent during and after handling.
        setIntent(intent);
        if (intent.hasExtra("t")) {
            String tag = intent.getStringExtra("t");
            if (JsonUtils.isJsonString(tag)) {
                handleTag(tag);
            }
        }
        super.onNewIntent(intent);
    }

    private void handleTag(String tag) {
        try {
            onTagReceived(tag);
        } catch (Exception e) {
        }
    }

    final void addPending(String tag) {
        if (!pendingQueries.contains(tag)) {
            pendingQueries.add(tag);
        }
    }

}
