/*
 * Shows one coupon's details and draws its ticket number as a square black-and-white matrix image
 * sized to the image view. The coupon arrives either as JSON in the "t" extra or as a Serializable
 * under "couponData"; fillViews writes its fields, and a global-layout listener calls
 * generateBarcode once the view has been laid out. The share icon in the title bar captures the
 * window content into a PNG under the storage root's Pictures folder and opens the OnekeyShare
 * dialog on it; onResume deletes that file whenever the activity comes back.
 */
package net.jalnevio.member.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Hashtable;

import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.CouponData;
import net.jalnevio.member.util.JsonUtils;
import net.jalnevio.member.util.StorageUtils;

/**
 * 
 * 优惠券基本信息
 * 
 */

public class CouponLvItemActivity extends BaseActivity {
	private TextView nameView;
	TextView ticketView;
	private TextView validityView;
	private TextView priceView;
	private TextView stateView;

	private LinearLayout usedInfoLayout;
	private TextView usedDateView;// 使用日期
	private TextView usedByView;// 使用人
	private TextView introduceView;// 使用说明
	ImageView barcodeView;

	CouponData coupon;
	private Bitmap barcodeBitmap;

	void generateBarcode(String strPaycode) {
		try {
			// The view's width in pixels sets both sides, so a 300px wide view gives a 300x300
			// matrix and a 90,000-entry pixel array; this runs from the layout listener so the
			// width is already measured.
			int width = barcodeView.getWidth();
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			// The UTF-8 hint controls how non-ASCII ticket text is turned into bytes before
			// encoding.
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
			BitMatrix matrix = new com.google.zxing.a.a_2().a(strPaycode,
					BarcodeFormat.a, width, width, hints);
			// Pixels are stored row by row at y * width + x; with width 300, the cell at x=5, y=2
			// lands at index 605.
			int[] pixels = new int[width * width];
			for (int y = 0; y < width; y++) {
				for (int x = 0; x < width; x++) {
					if (matrix.get(x, y)) {
						pixels[y * width + x] = Color.BLACK;
					} else {
						pixels[y * width + x] = Color.WHITE;
					}
				}
			}
			this.barcodeBitmap = Bitmap.createBitmap(width, width,
					Bitmap.Config.ARGB_8888);
			// The stride equals the width because each row in the array is exactly one bitmap row.
			this.barcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, width);
			barcodeView.setImageBitmap(this.barcodeBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 绑定相关控件实例，并显示数据
	 */
	private void initViews() {
		nameView = (TextView) findViewById(R.id.coupon_name);
		ticketView = (TextView) findViewById(R.id.coupon_ticket);
		validityView = (TextView) findViewById(R.id.coupon_validity);
		priceView = (TextView) findViewById(R.id.coupon_price);
		stateView = (TextView) findViewById(R.id.coupon_state);

		usedInfoLayout = (LinearLayout) findViewById(R.id.layout_coupon_used);
		usedDateView = (TextView) findViewById(R.id.coupon_used_date);
		usedByView = (TextView) findViewById(R.id.coupon_used_by);
		introduceView = (TextView) findViewById(R.id.coupon_introduce);
		introduceView.setMovementMethod(ScrollingMovementMethod.getInstance()); // 使说明文字可以滚动
		barcodeView = (ImageView) findViewById(R.id.coupon_barcode);

		// fillViews needs every view above to be bound first.
		fillViews();

		getRightImage().setVisibility(View.VISIBLE);
		getRightImage().setImageResource(R.drawable.share);
		getRightImage().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				takeScreenshot();
			}
		});
	}

	private void fillViews() {
		if (coupon != null) {
			if (coupon.getCouponName() != null) {
				nameView.setText(coupon.getCouponName());
			}
			if (coupon.getCouponTicket() != null) {
				ticketView.setText("单号：" + coupon.getCouponTicket());
				// The listener is never removed, so every later layout pass redraws the image from
				// the current coupon, which onNewIntent relies on.
				barcodeView.getViewTreeObserver().addOnGlobalLayoutListener(
						layoutListener);
			}
			if (coupon.getEfficaciousStartTime() != null
					&& coupon.getEfficaciousEndTime() != null) {
				validityView.setText("截止日："
						+ coupon.getEfficaciousStartTime() + "至"
						+ coupon.getEfficaciousEndTime());
			}
			if (coupon.getPrice() != null) {
				priceView.setText("面值" + coupon.getPrice() + "元");
			}
			if (coupon.getState() != null) {
				// The same state codes as the CouponActivity tabs. Only "1" shows the used-info
				// block; a coupon shown before may have left it open.
				usedInfoLayout.setVisibility(View.GONE);
				if ("0".equals(coupon.getState())) {
					stateView.setText("使用状态：未使用");
				} else if ("1".equals(coupon.getState())) {
					stateView.setText("使用状态：已使用");
					usedInfoLayout.setVisibility(View.VISIBLE);
					if (coupon.getStateChangedDate() != null) {
						usedDateView.setText("使用日期："
								+ coupon.getStateChangedDate());
					}
					if (coupon.getUseMemberName() != null) {
						usedByView.setText("使用人：" + coupon.getUseMemberName());
					}
				} else if ("-1".equals(coupon.getState())) {
					stateView.setText("使用状态：已无效");
				}
			}
			if (coupon.getIntroduce() != null) {
				introduceView.setText("使用说明：" + coupon.getIntroduce());
			}
		}
	}

	ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// The checks repeat here because the listener can fire after coupon has been replaced.
			if (barcodeView != null && coupon != null
					&& coupon.getCouponTicket() != null) {
				generateBarcode(coupon.getCouponTicket());
			}
		}
	};

	/**
	 * Path of the latest capture; it stays null until the first capture, so deleteScreenshot does
	 * nothing before then.
	 */
	public String screenshotPath = null;

	/**
	 * 分享截屏照片
	 */
	private void shareScreenshot() {
		// 分享功能
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();

		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 标题
		oks.setTitle(getString(R.string.share));
		// 分享评论
		oks.setComment("这一刻的想法. . . ");

		// 设置图片路径-本地路径
		oks.setImagePath(screenshotPath);

		// 启动分享
		oks.show(this);
	}

	/**
	 * 截图
	 */
	final void takeScreenshot() {
		Log.e("mytest", "-------进入这个方法啦-----------");
		Display d = getWindowManager().getDefaultDisplay();
		int width = d.getWidth();
		int height = d.getHeight();

		// The content height leaves out the status and title bars; with a display height of 1920
		// and content 1800, the crop starts at y=120 and keeps the bottom 1800 rows.
		int contentHeight = this.getWindow().findViewById(
				Window.ID_ANDROID_CONTENT).getHeight();

		// 创建位图
		Bitmap bmp = Bitmap.createBitmap(width, contentHeight, Bitmap.Config.ARGB_8888);
		// 获取视图
		View v = getWindow().getDecorView();
		// The decor view's drawing cache must be enabled before getDrawingCache can return a
		// bitmap to crop.
		v.setDrawingCacheEnabled(true);
		// A background color of 0 is fully transparent.
		v.setDrawingCacheBackgroundColor(0);
		// 获取截屏图片
		bmp = Bitmap.createBitmap(v.getDrawingCache(), 0, height - contentHeight,
				width, contentHeight);

		String screenDir = StorageUtils.getStorageRoot() + "/Pictures";

		try {
			File f = new File(screenDir);
			// The file name is fixed, so each capture overwrites the previous one.
			screenshotPath = screenDir + "/Screen_1.png";
			File file = new File(screenshotPath);

			// mkdirs also creates any missing parent folders.
			if (!f.exists()) {
				f.mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}

			FileOutputStream fos = new FileOutputStream(file);
			if (fos != null) {
				// PNG is lossless, so the quality value 90 does not affect the output.
				bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();

				// 分享截图
				shareScreenshot();

				fos.close();
			}
		} catch (Exception e) {
			// Any failure only prints the stack trace, so no share dialog opens.
			e.printStackTrace();
		}
	}

	/**
	 * 删除截屏图片
	 */
	public void deleteScreenshot() {
		if (screenshotPath != null) {
			File file = new File(screenshotPath);
			// isFile is false when the file is already gone, so a second call does nothing.
			if (file != null && file.isFile()) {
				file.delete();
			}
		}
	}

	public CouponLvItemActivity() {
		super("优惠券详细信息");
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_itemdetail);

		// A "t" extra takes priority; if it is not JSON, coupon stays null and fillViews leaves
		// every field empty.
		if (getIntent().hasExtra("t")) {
			String content = getIntent().getStringExtra("t");
			if (JsonUtils.isJsonString(content)) {
				coupon = JSON.parseObject(content, CouponData.class);
			}
		} else {
			// Without "t", the intent must carry extras, or getExtras returns null and this line
			// throws.
			coupon = (CouponData) getIntent().getExtras().getSerializable(
					"couponData");
		}

		initViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Only a new intent carrying "t" JSON refreshes the screen. A layout pass is requested, so
		// the existing layout listener then draws the new ticket.
		if (getIntent().hasExtra("t")) {
			String content = getIntent().getStringExtra("t");
			if (JsonUtils.isJsonString(content)) {
				coupon = JSON.parseObject(content, CouponData.class);
				fillViews();
				barcodeView.requestLayout();
			}
		}
	}

	@Override
	protected void onResume() {
		// Runs on every resume, including the first start, so the file is removed once the user
		// returns from the share dialog.
		deleteScreenshot();
		super.onResume();
	}
}
