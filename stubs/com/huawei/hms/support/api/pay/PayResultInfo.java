package com.huawei.hms.support.api.pay;

/** Stand-in for Huawei Mobile Services' pay result (billing is not rebuilt): no member is read. */
public class PayResultInfo {
}
