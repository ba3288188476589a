/*
 * Shows consumption query results in a ListView. Results arrive as a JSON array string in the
 * hosting activity's intent extra "t", which onResume checks on every resume. When the extra is
 * present, onResume clears the pending mark for the first tab name and resets
 * ConsumeQueryActivity.focusHandled. It then passes the string to showResult, but only if the
 * string is JSON.
 */
package net.jalnevio.member.consume;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.app.ConsumeQueryActivity;
import net.jalnevio.member.base.QueryFragment;
import net.jalnevio.member.domain.ConsumeQuery;
import net.jalnevio.member.util.JsonUtils;

public class ConsumeQueryFragment extends QueryFragment {

    private ConsumeQueryAdapter adapter;
    private ListView listView;
    private static Boolean consumeFlag=false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View contentView = inflater.inflate(R.layout.consume_list, container, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("t")) {
            removePending(getResources().getStringArray(R.array.tab_names)[0]);
            ConsumeQueryActivity.focusHandled = false;
            String result = getActivity().getIntent().getStringExtra("t");
            if(JsonUtils.isJsonString(result)){
                showResult(result);
            }
        }
    }

    private void initViews(View contentView) {

        listView = (ListView) contentView.findViewById(R.id.consume_listView);
    }


    public void showResult(String result) {
        // fastjson maps each array element to a ConsumeQuery.
        List<ConsumeQuery> queryList = JSON.parseArray(result, ConsumeQuery.class);
        // A null or empty result keeps the current adapter and its old rows; it only asks the list
        // to redraw.
        if (queryList == null || queryList.isEmpty()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // listView stays null until onCreateView has run, so a result arriving earlier is not
            // shown.
            if (listView != null) {
                adapter = new ConsumeQueryAdapter(this, getActivity(), queryList);
                listView.setAdapter(adapter);
            }
        }
    }
}
