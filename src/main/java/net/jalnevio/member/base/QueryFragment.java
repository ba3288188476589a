/*
 * Fragment base that, once attached with arguments, builds report parameters and checks that the
 * server is reachable before submitting a report. query() runs the check on a new thread;
 * FetchRunnable writes status and messages QueryFragmentHandler. That handler either submits the
 * report or schedules delayed retries through DelayedRetryRunnable, which raises retryCount. If
 * the first account name is already pending, the user is asked instead, and confirming runs
 * RetryCallback. The static pending list is shared by all QueryFragment instances and is separate
 * from LoadingActivity's list.
 */
package net.jalnevio.member.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

import net.jalnevio.member.app.R;
import net.jalnevio.member.domain.SubscribeParams;
import net.jalnevio.member.util.DialogHelper;
import net.tsz.afinal.FinalHttp;

public abstract class QueryFragment extends Fragment {
    private final static ArrayList<String> pendingQueries = new ArrayList<String>();
    private ProgressBar progressBar;
    public ProgressDialog progressDialog;
    protected HashMap<String, String> params;
    protected FinalHttp http;
    /**
     * Counts delayed retries; QueryFragmentHandler stops retrying once this reaches 2.
     */
    int retryCount;
    /**
     * Worker threads write the reachability result here, and the handler's thread reads it.
     */
    String status;
    Handler handler;
    private boolean loading = false;

    public QueryFragment() {
        // Handler() binds to the looper of the thread that constructs the fragment.
        handler = new QueryFragmentHandler(this);
    }

    final void query() {

        // The pending check uses the first entry of the account_arrays resource, not the report
        // name given to initQuery.
        if (!isPending(getResources().getStringArray(R.array.account_arrays)[0])) {
            showProgress();
            new Thread(new FetchRunnable(this)).start();
        } else {
            DialogHelper.showMessage(getActivity(), new RetryCallback(this), "正在等待查询结果，是否重新查询！", getResources().getStringArray(R.array.account_arrays)[0]);
        }

    }


    void addPending(String tag) {
        if (!pendingQueries.contains(tag)) {
            pendingQueries.add(tag);
        }
    }


    protected void showProgress() {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
                progressDialog.setContentView(progressBar);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Arguments are positional: onAttach passes reportName, startTime, endTime and consumptiontype
     * as reportName, startTime, endTime and consumptionType.
     */
    public void initQuery(final String reportName, final String startTime, final String endTime, final String consumptionType) {
        SubscribeParams subscribeParams = new SubscribeParams(getActivity());
        params = subscribeParams.getParams(reportName, startTime, endTime, consumptionType);
        http = new FinalHttp();
        http.a(300000);
        progressBar = new ProgressBar(getActivity());
        // The dialog must exist before query(), which shows it.
        progressDialog = new ProgressDialog(getActivity());
        query();
    }


    public boolean isPending(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        return pendingQueries.contains(tag);
    }

    protected void hideProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    public void removePending(String tag) {
        if (pendingQueries.contains(tag)) {
            pendingQueries.remove(tag);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The query starts as soon as the fragment attaches; without arguments nothing runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            initQuery(bundle.getString("reportName"), bundle.getString("startTime"), bundle.getString("endTime"), bundle.getString("consumptiontype"));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
