/*
 * Shows balance query results in a list. If the starting intent has the extra "t", the pending
 * mark for the second entry of commands_tags is cleared, and a JSON "t" is parsed into
 * BalanceQuery rows. Without "t", a dialog asks the user to start a query, handled by
 * BalanceQueryListener. The "params" map from the extras is kept in a field.
 */
package net.jalnevio.member.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.base.LoadingActivity;
import net.jalnevio.member.domain.BalanceQuery;
import net.jalnevio.member.util.DialogHelper;
import net.jalnevio.member.util.JsonUtils;

public class BalanceQueryActivity extends LoadingActivity {

    private ListView listView;
    int errorState;
    HashMap<String, String> params;

    private void initViews() {
        listView = (ListView) findViewById(R.id.query_result_list);
        addEmptyView(listView);
    }

    final void showQueryConfirm() {
        String confirmMessage = "是否要查询余额消费的信息！";
        String[] balanceTags = getResources().getStringArray(R.array.commands_tags);
        // A pending query switches the prompt to the wait-or-retry text. A non-zero errorState
        // then replaces either prompt with the connection-failure text.
        if (isPending(balanceTags[1]))
            confirmMessage = "正在等待查询结果，是否重新查询！";
        String message = errorState == 0 ? confirmMessage : "外网连接失败，请尝试再次连接查询！";
        DialogHelper.showMessage(this, new BalanceQueryListener(this), message, balanceTags[1]);
    }

    @Override
    public void onTagReceived(String tagValue) {
        // parseArray can yield null, and listView is null before initViews. In either case no
        // adapter is set.
        List<BalanceQuery> balanceQueries = JSON.parseArray(tagValue, BalanceQuery.class);
        if (listView != null && balanceQueries != null) {
            BalanceQueryAdapter adapter = new BalanceQueryAdapter(this, this, balanceQueries);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_query);
        setTitleText("余额查询");
        initViews();
        // getExtras() must not be null; an intent without extras throws NullPointerException here.
        params = (HashMap<String, String>) getIntent().getExtras().getSerializable("params");
        if (getIntent().hasExtra("t")) {
            removePending(getResources().getStringArray(R.array.commands_tags)[1]);
            if (JsonUtils.isJsonString(getIntent().getStringExtra("t")))
                onTagReceived(getIntent().getStringExtra("t"));
        } else {
            showQueryConfirm();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
