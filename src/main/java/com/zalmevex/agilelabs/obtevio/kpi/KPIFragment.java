/*
 * Fetches retailer KPI data from the gateway and draws it as a table of rows built in code inside
 * a scrolling container. initViews binds the views, fills in today's date and starts loadKpiData.
 * loadKpiData shows a progress dialog and calls getRetailerKpi. On success, a status of 200 or 0
 * leads to showKpiResponse, which sets the title and calls addKpiGroupRows once per group. Any
 * other status shows an alert whose button goes back, and a network failure hides the table and
 * shows a toast. Each group adds one header row of labels and then one row per KPI datum, with one
 * value cell per label.
 */
package com.zalmevex.agilelabs.obtevio.kpi;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.kpi.bean.KpiResponseBean;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.apblib.R;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KPIFragment extends BaseFragment {

    private LinearLayout container;
    private TextView titleView, dateView;
    private NestedScrollView scrollView;

    /**
     * Builds the fragment with no arguments; everything it shows comes from the network call.
     */
    public static Fragment createInstance() {
        return new KPIFragment();
    }


    /**
     * Gives the current time as weekday name, month abbreviation, two-digit day and four-digit
     * year, with a bar after the weekday, using the device locale.
     */
    public static String formatCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE | MMM dd, yyyy", Locale.getDefault());
        Date currentDate = new Date();
        return sdf.format(currentDate);
    }

    @Override
    protected int getStatusContentId() {
        return R.id.content_area;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kpi;
    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    @Override
    protected void onErrorMessage(String message) {

    }

    @Override
    protected void onDataReceived(Object data) {

    }

    /**
     * Views are looked up through getView() rather than contentView, so this needs the fragment's
     * root view to be attached already; the date is set before the request starts.
     */
    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        container = (LinearLayout) getView().findViewById(R.id.content_area);
        scrollView = (NestedScrollView) getView().findViewById(R.id.scrollView);
        titleView = (TextView) getView().findViewById(R.id.kpi_title);
        dateView = (TextView) getView().findViewById(R.id.textDate);

        dateView.setText(formatCurrentDate());
        loadKpiData();
    }

    /**
     * Shows the progress dialog, which each callback dismisses, and hands the parsed
     * KpiResponseBean to showKpiResponse or to an alert.
     */
    private void loadKpiData() {
        RetailerDialogUtils.showProgress(getActivity());
        new GatewayNetworkController().getRetailerKpi(new OnwebServiceListener() {
            @Override
            public void onSuccess(Object data) {
                RetailerDialogUtils.dismissProgress();
                // Null data returns right after the dialog is dismissed, and the screen is left as
                // the layout first drew it.
                if (data == null)
                    return;
                // Any exception here is swallowed, including a cast failure, a null status or a
                // short values list. A table that was partly built stays on screen.
                try {
                    final KpiResponseBean responseVO = (KpiResponseBean) data;

                    // The Integer status is unboxed for both comparisons, so a null code throws
                    // and lands in the catch. For example, 200 or 0 renders the table, while 500
                    // shows the message.
                    if (responseVO.getStatus().getStatus() == HttpURLConnection.HTTP_OK || responseVO.getStatus().getStatus() == 0) {
                        showKpiResponse(responseVO);
                    } else {
                        CommonUtilities.showAlertDialog(getActivity(), responseVO.getStatus().getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing the alert leaves the screen through the activity's
                                // back handling.
                                getActivity().onBackPressed();
                            }
                        });
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(String error) {
                // When the fragment is detached, this returns before it touches the dialog or the
                // views.
                if (getActivity() == null)
                    return;
                RetailerDialogUtils.dismissProgress();
                scrollView.setVisibility(View.GONE);
                // The toast uses the application instance, so it does not depend on the fragment's
                // activity.
                Toast.makeText(BaseApp.getInstance(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Makes the table visible, fills the title with the user identifier and appends the groups in
     * list order beneath anything already in container.
     */
    private void showKpiResponse(final KpiResponseBean responseVO) {
        scrollView.setVisibility(View.VISIBLE);
        titleView.setText(String.format(getString(R.string.str_kpi_retailer_no),
                BaseApp.getInstance().getUserIdentifier()));

        for (int i = 0; i < responseVO.getBody().getKpiGroup().size(); i++)
            addKpiGroupRows(responseVO.getBody().getKpiGroup().get(i));
    }


    /**
     * The header row has a blank cell of weight 2 and then one cell of weight 1 per label. With 3
     * labels the name column gets 2/5 of the width and each value column 1/5. Data rows reuse the
     * same widths, so the columns line up.
     */
    private void addKpiGroupRows(KpiResponseBean.Body.KpiGroup kpiGroup) {
        int labelSize = kpiGroup.getLabels().size();
        int kpiSize = kpiGroup.getKpiData().size();

        LinearLayout rowLayout = new LinearLayout(getActivity());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The 10-pixel top margin sets each group's header apart from the rows above it.
        param.setMargins(0, 10, 0, 0);
        rowLayout.setLayoutParams(param);

        TextView kpiNameView = new TextView(getActivity());
        // This one params object is also given to every KPI name cell in the data rows. Changing
        // it changes the width of the whole first column.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                2);

        params.setMargins(1, 1, 1, 1);
        kpiNameView.setLayoutParams(params);

        // getDimension returns pixels, so the size is applied in pixel units.
        kpiNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_x_small));
        kpiNameView.setPadding(5, 20, 5, 20);
        // Empty text above the KPI name column.
        kpiNameView.setText("");

        rowLayout.addView(kpiNameView);

        for (int j = 0; j < labelSize; j++) {
            TextView label = new TextView(getActivity());

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                    1);

            layoutParams.setMargins(1, 1, 1, 1);
            label.setLayoutParams(layoutParams);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_small));
            label.setPadding(5, 20, 5, 20);
            label.setTextColor(getResources().getColor(R.color.app_default_enable));
            label.setTypeface(label.getTypeface(), Typeface.BOLD);

            rowLayout.addView(label);

            label.setText(kpiGroup.getLabels().get(j).getName());
        }
        // The header row goes into container before its data rows, so each group reads top-down.
        container.addView(rowLayout);

        // One horizontal row per KPI datum, appended to container in list order.
        for (int k = 0; k < kpiSize; k++) {
            LinearLayout kpiRow = new LinearLayout(getActivity());
            kpiRow.setOrientation(LinearLayout.HORIZONTAL);
            kpiRow.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            kpiRow.setBackgroundColor(getResources().getColor(R.color.color_white));

            TextView kpiName = new TextView(getActivity());
            kpiName.setBackgroundColor(getResources().getColor(R.color.white));

            kpiName.setLayoutParams(params);
            kpiName.setGravity(Gravity.CENTER_VERTICAL);
            // Names without ">" are drawn bold in the parent colour, and names containing ">" keep
            // the default style. For example, "Sales" is bold and "Sales > Recharge" is plain.
            if (!kpiGroup.getKpiData().get(k).getKpiName().contains(">")) {
                kpiName.setTypeface(kpiName.getTypeface(), Typeface.BOLD);
                kpiName.setTextColor(getResources().getColor(R.color.app_parent_enable));
            }
            kpiName.setText(kpiGroup.getKpiData().get(k).getKpiName());
            kpiName.setPadding(10, 10, 10, 10);
            kpiName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_small));
            kpiRow.addView(kpiName);

            // The number of cells comes from the label count, not the values count. Extra values
            // are not shown, and a values list shorter than the labels throws
            // IndexOutOfBoundsException.
            for (int l = 0; l < labelSize; l++) {
                TextView valueView = new TextView(getActivity());
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                        1);

                layoutParams1.setMargins(1, 1, 1, 1);

                valueView.setLayoutParams(layoutParams1);
                valueView.setGravity(Gravity.CENTER);
                valueView.setBackgroundColor(getResources().getColor(R.color.white));
                valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_small));
                valueView.setText(kpiGroup.getKpiData().get(k).getValues().get(l));
                kpiRow.addView(valueView);
            }
            container.addView(kpiRow);
        }
    }
}
