/*
 * Lets the user pick a consumption type and a start and end date, checks the range, and hands the
 * query to the hosting activity. onCreateView sets both dates to today and wires the spinner, the
 * search button and the two date views to this fragment's onClick. Tapping a date view records in
 * isStartPick which end is being picked, then opens a date picker. That picker's OK handler writes
 * the chosen string back into startDate or endDate and its view. Search parses both strings, shows
 * a toast and stops if the end is before the start or the span exceeds 31 days, and otherwise
 * calls onQuery on the activity.
 */
package net.jalnevio.member.consume;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.sql.Date;
import java.text.ParseException;

import net.jalnevio.member.R;
import net.jalnevio.member.util.DateUtil;
import net.jalnevio.member.util.DateUtils;
import net.jalnevio.member.util.ToastUtil;
import net.jalnevio.member.view.DatePickerBuilder;
import net.jalnevio.member.view.ListPopupWindow;
import net.jalnevio.member.view.MySpinner;

public class ConsumeFilterFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach from the host activity; onQuery is called on it only after both date checks
     * pass.
     */
    private OnQueryListener listener;

    private MySpinner typeSpinner;
    private Button searchButton;

    /**
     * Entries of the type popup. The spinner starts on the first one, and getSelectedType returns
     * the spinner's current text rather than an index.
     */
    private static final String[] TYPES = {"全部", "商品", "项目", "办次卡", "办会员卡", "充值", "次卡服务"};

    TextView startDateView;
    TextView endDateView;
    String startDate;
    String endDate;
    Boolean isStartPick; // 是否选择起始时间

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement OnQueryListener, or this cast throws ClassCastException
        // when the fragment attaches.
        listener = (OnQueryListener) activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View contentView = inflater.inflate(R.layout.consume_filter, null);
        // Both ends default to today in yyyy-MM-dd form, the form Date.valueOf parses when
        // searching.
        startDate = DateUtil.formatNow("yyyy-MM-dd");
        endDate = DateUtil.formatNow("yyyy-MM-dd");

        initViews(contentView);
        initDefaults();
        return contentView;
    }


    private void initViews(View contentView) {

        ListPopupWindow consumptionTypeWindow = new ListPopupWindow(getActivity(),
                TYPES);
        typeSpinner = (MySpinner) contentView.findViewById(R.id.filter_spinner);
        typeSpinner.setText("全部");
        typeSpinner.setPopMenu(consumptionTypeWindow);

        searchButton = (Button) contentView.findViewById(R.id.filter_btn_search);
        searchButton.setOnClickListener(this);

        startDateView = (TextView) contentView.findViewById(R.id.consume_filter_start_date);
        startDateView.setText(startDate);
        startDateView.setOnClickListener(this);
        endDateView = (TextView) contentView.findViewById(R.id.consume_filter_end_date);
        endDateView.setText(endDate);
        endDateView.setOnClickListener(this);
    }

    private void initDefaults() {

    }

    private void showDatePicker() {
        DatePickerBuilder datePicker = new DatePickerBuilder(getActivity());
        datePicker.setPositiveButton("确定", new OkClickListener(this, datePicker));
        datePicker.setNegativeButton("取消", new CancelClickListener(this));
        datePicker.create().show();
    }

    public String getSelectedType() {
        return typeSpinner.getText();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_btn_search:
                try {
                    // Date.valueOf expects yyyy-MM-dd; the checked ParseException caught below can
                    // only come from daysBetweenDates.
                    Date start = Date.valueOf(startDate);
                    Date end = Date.valueOf(endDate);
                    if (end.before(start)) {
                        ToastUtil.showShortToast(getActivity(), "结束日期不能早于开始日期");
                        // This break leaves the whole switch, so no query is sent.
                        break;
                    }
                    // Same-day ranges pass; a range is refused only when daysBetweenDates reports
                    // more than 31, for example 32.
                    if (DateUtils.daysBetweenDates(start, end) > 31) {
                        ToastUtil.showShortToast(getActivity(), "查询时间不能大于31天");
                        break;
                    }
                    if (listener != null) {
                        listener.onQuery(startDate, endDate, getSelectedType());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.consume_filter_start_date:
                isStartPick = true;
                showDatePicker();
                break;
            case R.id.consume_filter_end_date:
                isStartPick = false;
                showDatePicker();
                break;

            default:
                break;
        }

    }
}
