/*
 * Shows the cosmetologist or project list reply in CosmetologistOrProjectListActivity. It then
 * caches the reply content in preferences under a key picked by the list type.
 */
package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.MemberPrefs;

import org.json.JSONException;

class CosmetologistListCallback extends BaseCallBack<String> {
    final CosmetologistOrProjectListActivity activity;
    /**
     * Type code from the activity: 1002 maps to the "consmetologistList" key and 1003 to
     * "projectList".
     */
    private final int listType;
    CosmetologistListCallback(CosmetologistOrProjectListActivity activity, Context context, int listType) {
        super(context);
        this.activity = activity;
        this.listType = listType;
	}
    
	@Override
	public void onResult(Result result) {
		try {
			// 1002: cosmetologist list, 1003: project list
			String prefKey = "";
			if (listType == 1002) {
				prefKey = "consmetologistList";
			} else if (listType == 1003) {
				prefKey = "projectList";
			}
			
			// The content is cached only once showList has read it. A JSONException from showList
			// is only logged.
			activity.showList(result.getContent());
			// The cached string is the raw reply content, the same text showList parsed.
			MemberPrefs.putString(activity, prefKey, result.getContent());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailResult(Result result) {

	}

}
