/*
 * Stand-in for the address-picker library: a bottom pop-up with three columns (province, city,
 * district) over the region list in com/hxb/address_picker/regions.json. Tapping a province lists
 * its cities, tapping a city its districts, and tapping a district reports the three names and
 * the city's postcode to the listener and closes the pop-up.
 */
package com.hxb.address_picker.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AddressPickerPopupWindow extends PopupWindow {
    private static final int SELECT_COLOR = 0xFF3F51B5;

    public interface OnAddressPickerSelectListener {
        void onSelected(String province, String city, String district, String postCode);
    }

    private final Activity activity;
    private final JSONArray provinces;
    private final LinearLayout provinceColumn;
    private final LinearLayout cityColumn;
    private final LinearLayout districtColumn;
    private JSONObject province;
    private JSONObject city;
    private OnAddressPickerSelectListener listener;

    public AddressPickerPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        provinces = loadRegions();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = newRow("选择地区");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView cancel = newRow("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel);
        root.addView(bar);
        LinearLayout columns = new LinearLayout(activity);
        provinceColumn = addColumn(columns);
        cityColumn = addColumn(columns);
        districtColumn = addColumn(columns);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(260)));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        fillProvinces();
    }

    public void setOnAddressPickerSelectListener(OnAddressPickerSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private JSONArray loadRegions() {
        try (InputStream in = AddressPickerPopupWindow.class.getResourceAsStream("/com/hxb/address_picker/regions.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("regions.json unreadable", e);
        }
    }

    private LinearLayout addColumn(LinearLayout columns) {
        ScrollView scroll = new ScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);
        columns.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return column;
    }

    private TextView newRow(String text) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextColor(Color.DKGRAY);
        row.setTextSize(15);
        row.setPadding(dp(12), dp(10), dp(12), dp(10));
        return row;
    }

    private void fillProvinces() {
        for (int i = 0; i < provinces.length(); i++) {
            final JSONObject item = provinces.optJSONObject(i);
            addChoice(provinceColumn, item.optString("name"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mark(provinceColumn, v);
                    province = item;
                    fillCities();
                }
            });
        }
    }

    private void fillCities() {
        cityColumn.removeAllViews();
        districtColumn.removeAllViews();
        JSONArray cities = province.optJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
            final JSONObject item = cities.optJSONObject(i);
            addChoice(cityColumn, item.optString("name"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mark(cityColumn, v);
                    city = item;
                    fillDistricts();
                }
            });
        }
    }

    private void fillDistricts() {
        districtColumn.removeAllViews();
        JSONArray districts = city.optJSONArray("districts");
        for (int i = 0; i < districts.length(); i++) {
            final String district = districts.optString(i);
            addChoice(districtColumn, district, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mark(districtColumn, v);
                    dismiss();
                    if (listener != null) {
                        listener.onSelected(province.optString("name"), city.optString("name"), district, city.optString("zip"));
                    }
                }
            });
        }
    }

    private void addChoice(LinearLayout column, String text, View.OnClickListener onClick) {
        TextView row = newRow(text);
        row.setOnClickListener(onClick);
        column.addView(row);
    }

    private void mark(LinearLayout column, View chosen) {
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView row = (TextView) column.getChildAt(i);
            row.setTextColor(row == chosen ? SELECT_COLOR : Color.DKGRAY);
        }
    }

    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
