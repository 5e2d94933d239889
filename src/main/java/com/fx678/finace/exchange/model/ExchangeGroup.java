/*
 * Holds one titled section of the exchange list: a heading plus the companies under it. The list
 * parser builds these, and the click listener and index handler read them back.
 */
package com.fx678.finace.exchange.model;

import java.io.Serializable;
import java.util.List;

public class ExchangeGroup implements Serializable {

   private String title;

   private List<ExchangeItem> companies;

   public String getTitle() {
        return title;
    }

   public void setTitle(String title) {
        this.title = title;
    }

   public List<ExchangeItem> getCompanies() {
        return companies;
    }

   public void setCompanies(List<ExchangeItem> companies) {
        this.companies = companies;
    }
}
