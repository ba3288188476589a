/*
 * Shows the member's own photos in a grid. onCreate sets the layout and hides both top labels,
 * then loadPhotos sends ApiClient.queryMemberPhotos with a null filter, and the reply goes to
 * MyPhotosCallback, which is given this activity.
 */
package net.jalnevio.member.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import net.jalnevio.member.R;
import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.base.BaseActivity;

public class MyPhotosActivity extends BaseActivity {

	private TextView leftLabel;
	private TextView rightLabel;
	GridView photoGrid;

	public MyPhotosActivity() {
		
		super("我的照片");
	}

	private void initViews() {

			leftLabel = (TextView) findViewById(R.id.top_left_label);
			leftLabel.setVisibility(View.GONE);
			rightLabel = (TextView) findViewById(R.id.top_right_label);
			rightLabel.setVisibility(View.GONE);
			photoGrid = (GridView) findViewById(R.id.photo_grid);
	}

	private void setupPlaceholder() {

	}

	private void loadPhotos() {
							// The null filter asks for photos with no type condition, unlike
							// MyPhotosShowsActivity, which passes its joined labels.
							ApiClient
									.queryMemberPhotos(
											this,
											null,
											new MyPhotosCallback(
													this,
													this));
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_myphotos_layout);

		initViews();

		setupPlaceholder();

		loadPhotos();

	}

}
