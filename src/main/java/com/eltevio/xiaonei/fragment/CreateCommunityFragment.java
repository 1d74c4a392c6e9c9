/*
 * A form fragment that only holds input. It inflates the layout, keeps the logo view and three
 * text fields, and hands their trimmed contents out when the host calls collectInfo. The logo's
 * image id arrives through onActivityResult, is stored in logoId and displayed; until then logoId
 * stays empty. collectInfo reads the views, so it works only after onCreateView has run.
 */
package com.eltevio.xiaonei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.eltevio.dgc.AppConstants;
import com.eltevio.dgc.entity.CreateCommunityInfoEntity;
import com.eltevio.dgc.util.ImageLoader;

import ibuger.netcraftresidence.R;

/**
 * The creation form: logo, Chinese name, English name and description.
 */
public class CreateCommunityFragment extends Fragment {

    private ImageView logoView;
    private EditText chNameInput;
    private EditText enNameInput;
    private EditText descInput;
    /**
     * Empty until a logo result arrives; collectInfo passes it on as it is.
     */
    private String logoId = "";

    public static CreateCommunityFragment newInstance() {
        return new CreateCommunityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_community, container, false);
        logoView = (ImageView) view.findViewById(R.id.iv_logo);
        chNameInput = (EditText) view.findViewById(R.id.et_ch_name);
        enNameInput = (EditText) view.findViewById(R.id.et_en_name);
        descInput = (EditText) view.findViewById(R.id.et_desc);
        return view;
    }

    /** Fills info with what the form holds and returns it. */
    public CreateCommunityInfoEntity collectInfo(CreateCommunityInfoEntity info) {
        info.logo = logoId;
        // Trimming means a name of only spaces is collected as empty.
        info.ch_name = chNameInput.getText().toString().trim();
        info.en_name = enNameInput.getText().toString().trim();
        info.desc = descInput.getText().toString().trim();
        return info;
    }

    /** A picked logo comes back as its image id. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are not checked, so any result carrying img_id replaces the
        // logo.
        if (data != null && data.getStringExtra("img_id") != null) {
            logoId = data.getStringExtra("img_id");
            // The displayed URL is the comm_cut_img_url string formatted with the new id.
            ImageLoader.displayImage(getActivity(), AppConstants.formatString(getActivity(), R.string.comm_cut_img_url, logoId), logoView);
        }
    }
}
