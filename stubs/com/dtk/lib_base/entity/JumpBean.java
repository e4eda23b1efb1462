package com.dtk.lib_base.entity;

/**
 * Stand-in for the maker's jump target (not served by any reachable registry): a jump type and
 * its value, filled by Gson.
 */
public class JumpBean {

    private int jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
