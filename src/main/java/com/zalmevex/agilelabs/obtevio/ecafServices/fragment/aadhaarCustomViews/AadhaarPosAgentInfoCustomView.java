/*
 * Shows the POS agent's details: name, address, mobile, date and time, Aadhaar number, and POS
 * name and code. The section starts collapsed and a header icon toggles it. populate fills every
 * field in one call from the POS response and the values the caller passes in.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarPosInfoResponseVO;

public class AadhaarPosAgentInfoCustomView extends LinearLayout {
    private EditText nameField;
    private EditText streetAddressField;
    private EditText mobileNumberField;
    private EditText dateTimeField;
    private EditText aadhaarNumberField;
    private EditText posCodeField;
    private EditText posNameField;
    Context context;

    public AadhaarPosAgentInfoCustomView(Context context) {
        super(context);
        this.context=context;
        initViews();
    }

    private void initViews() {
        View view = View.inflate(getContext(), R.layout.pos_agent_info_aadhaar,null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        nameField =findViewById(R.id.et_customer_name);
        streetAddressField =findViewById(R.id.et_customer_address);
        mobileNumberField=findViewById(R.id.et_customer_mobile_number);
        dateTimeField =findViewById(R.id.et_date_time);
        aadhaarNumberField =findViewById(R.id.et_aadhaar_no);
        posNameField =findViewById(R.id.et_pos_name_details);
        posCodeField =findViewById(R.id.et_pos_code_details);
        // Starting collapsed means the first header tap expands the section and switches to the
        // down arrow.
        findViewById(R.id.layout_data).setVisibility(GONE);

        findViewById(R.id.headerPosAgent).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanded shows the down arrow and collapsed shows the top arrow, the same
                // convention the address form uses.
                LinearLayout layout = findViewById(R.id.layout_data);
                if(layout.getVisibility() == View.GONE) {
                    layout.setVisibility(View.VISIBLE);
                    ((ImageView)findViewById(R.id.headerPosAgent)).setImageResource(R.drawable.ic_arrow_down_grey);
                }
                else {
                    layout.setVisibility(View.GONE);
                    ((ImageView)findViewById(R.id.headerPosAgent)).setImageResource(R.drawable.ic_arrow_top_grey);
                }
            }
        });
    }

    /**
     * responseVO and its getResult() must both be non-null. Address, POS name and POS code come
     * from the result; name, mobile, Aadhaar number and date come from the arguments.
     */
    public void populate(AadhaarPosInfoResponseVO responseVO, String mobileNumber, String name, String aadhaarNumber, String dateTime){
        streetAddressField.setText(responseVO.getResult().getStreetAddress());
        dateTimeField.setText(dateTime);
        nameField.setText(name);
        mobileNumberField.setText(mobileNumber);
        aadhaarNumberField.setText(aadhaarNumber);
        posNameField.setText(responseVO.getResult().getPosName());
        posCodeField.setText(responseVO.getResult().getPosCode());
    }
}
