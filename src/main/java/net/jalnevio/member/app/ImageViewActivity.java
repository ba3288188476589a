/*
 * Shows one image, whose address comes from the "imageUrl" string extra, in a PhotoView with an
 * empty title.
 */
package net.jalnevio.member.app;

import android.os.Bundle;

import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.photoview.PhotoView;

public class ImageViewActivity extends BaseActivity {

	private PhotoView photoView;
	private String imageUrl;

	public ImageViewActivity() {
		super("");
	}

	private void loadImage() {
		photoView = (PhotoView) findViewById(R.id.photoView);
		AppContext.imageLoader.a(imageUrl,
				photoView, AppContext.displayOptions);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_view_activity);

		// This must be read before loadImage, which passes it with the view and
		// AppContext.displayOptions to AppContext.imageLoader; a missing extra gives null.
		imageUrl = getIntent().getStringExtra("imageUrl");

		loadImage();
	}
}
