package com.fx678.finace.trading.order;

/**
 * 送单
 */
public interface OrderSubmitListener {

    /**
     * 送单
     */
    void submit(String productCode, String productName, String selected,
                String exchangecode, String barcode, String position, String buysell);
}
