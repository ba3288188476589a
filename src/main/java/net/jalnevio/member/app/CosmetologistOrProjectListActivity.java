/*
 * Lists either staff (flag 1002) or service items (flag 1003) with one layout, using the static
 * listType to choose the request URL, the JSON key read from the response and the detail screen an
 * item tap opens. Each load sends a request through ApiClient.postToUrlWithShop with a
 * CosmetologistListCallback, then shows the JSON cached in MemberPrefs. showList takes the array
 * under "consmetologistList" or "appUnitInfoList", parses it into CosmetologistOrProject items and
 * binds them through CosmetologistListAdapter. A tap puts the item in a Bundle and opens
 * IntroduceDetailsActivity with the same flag.
 */
package net.jalnevio.member.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.CosmetologistOrProject;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.ServerUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class CosmetologistOrProjectListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	/**
	 * Static, so every instance shares the value set by the latest loadByType call; showList and
	 * onItemClick both read it.
	 */
	private static int listType;

	public CosmetologistOrProjectListActivity() {
		super("员工介绍");
	}

	private void loadList(String url, int listType) {
		ApiClient.postToUrlWithShop(this, url, new CosmetologistListCallback(
				this, this, listType));
	}

	private void openProjectDetail(CosmetologistOrProject item,
			Bundle bundle) {
		// The "projectItem" key goes with flag 1003; the detail screen pairs them.
		bundle.putSerializable("projectItem", item);

		IntroduceDetailsActivity.launchActivityWithBundleAndFlag(
				CosmetologistOrProjectListActivity.this, bundle, 1003,
				IntroduceDetailsActivity.class);
	}

	private void loadByType() {
		try {
			// A missing flag gives 0, which loads nothing. The request is sent before the cache is
			// shown, so a cache that fails to parse only drops its own exception.
			listType = getIntent().getIntExtra("flag", 0);
			if (listType == 1002) {
				loadCosmetologists();
			} else if (listType == 1003) {
				loadProjects();
			}
		} catch (Exception e) {
		}
	}

	private void openCosmetologistDetail(CosmetologistOrProject item,
			Bundle bundle) {
		// The "cosmetologistItem" key goes with flag 1002.
		bundle.putSerializable("cosmetologistItem", item);

		IntroduceDetailsActivity.launchActivityWithBundleAndFlag(
				CosmetologistOrProjectListActivity.this, bundle, 1002,
				IntroduceDetailsActivity.class);
	}

	private void loadCosmetologists() throws JSONException {
		setTitleText("员工介绍");

		// The cache key keeps the spelling "consmetologistList", the same spelling showList reads
		// from the JSON.
		String cache = MemberPrefs.getString(this, "consmetologistList");
		loadList(ServerUrls.cosmetologistUrl, listType);
		showList(cache);
	}

	private void loadProjects() throws JSONException {
		setTitleText("项目介绍");

		String projectListCache = MemberPrefs.getString(this, "projectList");
		loadList(ServerUrls.unitInfoUrl, listType);
		showList(projectListCache);
	}

	public void showList(String content) throws JSONException {
		if (!"".equals(content)) {
			String items = null;
			// The JSONObject constructor throws JSONException on non-JSON text, and getString
			// throws if the key is missing; loadByType catches both.
			JSONObject jsonObject = new JSONObject(content);
			
			if (listType == 1002) {
				items = jsonObject.getString("consmetologistList");
			}
			if (listType == 1003) {
				items = jsonObject.getString("appUnitInfoList");
			}

			// A null or empty value leaves the list without an adapter; an empty array "[]" binds
			// an empty list.
			if (items != null && !"".equals(items)) {
				List itemList = JSON.parseArray(items,
						CosmetologistOrProject.class);
				CosmetologistListAdapter adapter = new CosmetologistListAdapter(
						this, listView, itemList);
				listView.setAdapter(adapter);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cosmetologist_or_project_list_activity);

		listView = (ListView) findViewById(R.id.list);

		listView.setOnItemClickListener(this);
		this.loadByType();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only clicks from the list with id R.id.list are handled; the item's type comes from
		// listType, not from the item.
		switch (parent.getId()) {
		case R.id.list:
			CosmetologistOrProject item = (CosmetologistOrProject) parent
					.getAdapter().getItem(position);
			Bundle bundle = new Bundle();
			if (listType == 1002) {
				openCosmetologistDetail(item, bundle);
			}
			if (listType == 1003) {
				openProjectDetail(item, bundle);
			}
			break;

		default:
			break;
		}
	}
}
