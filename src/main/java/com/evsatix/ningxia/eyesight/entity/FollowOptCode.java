/*
 * Maps between a list of options and a parallel list of codes by index, so the option at position
 * i pairs with the code at position i. Lookups use List.indexOf, so with duplicates the first
 * match wins, and a miss yields -1 or an empty string.
 */
package com.evsatix.ningxia.eyesight.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FollowOptCode {
    private List<String> opts,codes;

    public FollowOptCode(List<String> opts, List<String> codes){
        this.opts = opts;
        this.codes = codes;
    }

    /**
     * Returns the option's position, not its code: for "B" in options ["A","B"] it returns 1.
     */
    public int getCode(String opt){
        if (opts.contains(opt)){
            return opts.indexOf(opt);
        }
        return -1;
    }

    public List<String> getCodes() {
        return codes;
    }

    public String getOption(int position){
        if (position>=opts.size()) return "";
        return opts.get(position);
    }

    public List<String> getOpts(){
        return opts;
    }

    public Integer getPosition(String code){
        if (codes.contains(code)){
            return codes.indexOf(code);
        }
        return -1;
    }

    public List<Integer> getPositions(String[] codes){
        List<Integer> ret = new ArrayList<>();
        for(int i=0;i<codes.length;i++) ret.add(getPosition(codes[i]));
        return ret;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    public void setOpts(List<String> opts) {
        this.opts = opts;
    }

    /**
     * Joins the codes at the given positions with commas: positions [1,0] over codes ["1","2"]
     * give "2,1", while null or an empty list gives "".
     */
    public String getCodes(List<Integer> poss){
        StringBuffer buffer = new StringBuffer();
        if (poss == null || poss.size()==0){
            return "";
        } else {
            for (int i = 0;i<poss.size();i++) {
                buffer.append(codes.get(poss.get(i)));
                if (i!=poss.size() -1 ) buffer.append(",");
            }
        }
        return buffer.toString();
    }

    /**
     * Copies the arrays into new ArrayLists, whereas the List constructor stores the given lists
     * themselves.
     */
    public FollowOptCode(String[] opts, String[] codes) {
        this.opts = new ArrayList<>(Arrays.asList(opts));
        this.codes = new ArrayList<>(Arrays.asList(codes));
    }

    public String getOption(String code){
        if (codes.contains(code)){
            return getOption(codes.indexOf(code));

        }
        return "";
    }

    /**
     * With options ["A","B"] and codes ["1","2"], the input {"2","9"} gives "B,": an unknown code
     * adds an empty entry, but its comma stays.
     */
    public String getOption(String[] codes){
        StringBuffer buffer = new StringBuffer();
        for (int i = 0;i<codes.length;i++) {
            buffer.append(getOption(codes[i]));
            if (i!= codes.length-1) buffer.append(",");
        }
        return buffer.toString();
    }

}
