package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Placeholder row that CommissionAdapter.getItem returns when it has no list.
 */
public class Balance {
}
