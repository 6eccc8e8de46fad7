/*
 * Models one group of a physical-check report: a name, a drawable id, an expanded or collapsed
 * flag and a list of CheckItemInfo entries, each a key/value pair that may carry sign flags. The
 * three constructors fill different subsets of these, so any field not passed stays null, 0 or its
 * default. getFocusNum works its count out from the items' sign and sign2 strings on every call.
 * CheckItemInfo's two-argument constructor takes either a plain value or JSON object text, and
 * splits the JSON into sign and value.
 */
package com.evsatix.ningxia.eyesight.entity;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/*
 * Describe:体检报告
 */
public class PhysicalCheckInfo {
    private List<CheckItemInfo> data;
    private String              name;
    /**
     * Starts at -1 and is written only through setFocusNum or the three-argument constructor.
     */
    private int                 focusNum = -1;
    private int                 drawIds;
    private boolean             isUnfold = false;

    public PhysicalCheckInfo() {
    }

    public List<CheckItemInfo> getData() {
        return data;
    }

    public int getDrawIds() {
        return drawIds;
    }

    //关注 个数
    public int getFocusNum() {
        // Counts every sign and sign2 across all items that is non-null and not "1". A null or
        // empty list gives 0. Example: items (sign "2", sign2 null) and (sign "1", sign2 "0") give
        // 1 + 1 = 2, and an item whose two flags are both something other than "1" adds 2.
        if (data != null && data.size() != 0) {
            int count = 0;
            for (CheckItemInfo info : data) {
                if (info.getSign() != null && !info.getSign().equals("1")) {
                    count++;
                }
                if (info.getSign2() != null && !info.getSign2().equals("1")) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    public String getName() {
        return name;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setData(List<CheckItemInfo> data) {
        this.data = data;
    }

    public void setDrawIds(int drawIds) {
        this.drawIds = drawIds;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }


    public PhysicalCheckInfo(String name, List<CheckItemInfo> data, int drawIds) {
        this.name = name;
        this.data = data;
        this.drawIds = drawIds;
    }

    public PhysicalCheckInfo(String name, CheckItemInfo data, int drawIds) {
        this.name = name;
        // Wraps the single item in a new mutable one-element list, so getData and getFocusNum see
        // the same shape as the list constructors give. A null item becomes a list holding null,
        // and getFocusNum then throws NullPointerException.
        this.data = new ArrayList<>();
        this.data.add(data);
        this.drawIds = drawIds;
    }

    public PhysicalCheckInfo(String name, int focusNum, List<CheckItemInfo> data) {
        this.name = name;
        this.focusNum = focusNum;
        this.data = data;
    }

    /**
     * One check entry: key and value strings, sign and sign2 flags read by getFocusNum, a type
     * that defaults to 2, and body-measurement strings that only their setters fill.
     */
    public static class CheckItemInfo {
        private String tiBpResult;
        private String tiBmi;
        private String tiWaistline;
        private String key;
        private String sign;
        private String sign2;
        private String value;
        private int    type       = 2;
        private String tiHeight;
        private String tiHipline;
        private String tiPulmonary;
        private String tiSbp;          //收缩压
        private String tiDbp;          //舒张压
        private String tiWeight;         //体重

        public String getKey() {
            return key;
        }

        public String getSign() {
            return sign;
        }

        public String getSign2() {
            return sign2;
        }

        public String getTiBmi() {
            return tiBmi;
        }

        public String getTiBpResult() {
            return tiBpResult;
        }

        public String getTiDbp() {
            return tiDbp;
        }

        public String getTiHeight() {
            return tiHeight;
        }

        public String getTiHipline() {
            return tiHipline;
        }

        public String getTiPulmonary() {
            return tiPulmonary;
        }

        public String getTiSbp() {
            return tiSbp;
        }

        public String getTiWaistline() {
            return tiWaistline;
        }

        public String getTiWeight() {
            return tiWeight;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            // Turns null and empty into "", so callers can display the value without a null check.
            return TextUtils.isEmpty(value) ? "" : value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSign2(String sign2) {
            this.sign2 = sign2;
        }

        public void setTiBmi(String tiBmi) {
            this.tiBmi = tiBmi;
        }

        public void setTiBpResult(String tiBpResult) {
            this.tiBpResult = tiBpResult;
        }

        public void setTiDbp(String tiDbp) {
            this.tiDbp = tiDbp;
        }

        public void setTiHeight(String tiHeight) {
            this.tiHeight = tiHeight;
        }

        public void setTiHipline(String tiHipline) {
            this.tiHipline = tiHipline;
        }


        public void setTiPulmonary(String tiPulmonary) {
            this.tiPulmonary = tiPulmonary;
        }

        public void setTiSbp(String tiSbp) {
            this.tiSbp = tiSbp;
        }

        public void setTiWaistline(String tiWaistline) {
            this.tiWaistline = tiWaistline;
        }

        public void setTiWeight(String tiWeight) {
            this.tiWeight = tiWeight;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public CheckItemInfo(String key, String value) {
            this.key = key;
            // value may be a JSON object carrying "sign" and "value"
            if (value != null && value.contains("\"sign\"")) {
                // Gson throws if the text is not a JSON object. json.get returns null for a
                // missing "sign" or "value" key, so such input fails with a NullPointerException.
                JsonObject json = JsonParser.parseString(value).getAsJsonObject();
                this.sign = json.get("sign").getAsString();
                this.value = json.get("value").getAsString();
            } else {
                this.value = value;
            }
        }

        public CheckItemInfo() {
        }
    }
}
