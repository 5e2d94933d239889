package com.fx678.finace.m2005.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

class QuoteAdapter extends BaseAdapter
{
  final RecordListFragment owner;

  public QuoteAdapter(RecordListFragment paramRecordListFragment, Context paramContext)
  {
    this.owner = paramRecordListFragment;
  }

  public int getCount()
  {
    if (this.owner.records != null)
      return this.owner.records.size();
    return 0;
  }

  public Object getItem(int paramInt)
  {
    return this.owner.records.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView;
    try
    {
      localView = null;
      if ((paramInt >= 0) && (this.owner.records.size() > 0))
      {
        QuoteHolder localQuoteHolder;
        if (paramView == null)
        {
          localView = this.owner.inflater.inflate(2130903278, null);
          try
          {
            localQuoteHolder = new QuoteHolder(this);
            localQuoteHolder.row = ((TableLayout)localView.findViewById(2131559226));
            localQuoteHolder.nameText = ((TextView)localView.findViewById(2131559227));
            localQuoteHolder.codeText = ((TextView)localView.findViewById(2131559228));
            localQuoteHolder.priceText = ((TextView)localView.findViewById(2131559230));
            localQuoteHolder.referenceText = ((TextView)localView.findViewById(2131559231));
            localQuoteHolder.timeText = ((TextView)localView.findViewById(2131559233));
            localQuoteHolder.amountText = ((TextView)localView.findViewById(2131559232));
            localQuoteHolder.expiryTimeText = ((TextView)localView.findViewById(2131559236));
            localQuoteHolder.payoutText = ((TextView)localView.findViewById(2131559235));
            localQuoteHolder.payoutLabel = ((TextView)localView.findViewById(2131559234));
            localQuoteHolder.labelText = ((TextView)localView.findViewById(2131559229));
            localQuoteHolder.directionIcon = ((ImageView)localView.findViewById(2131559224));
            localQuoteHolder.resultText = ((TextView)localView.findViewById(2131559225));
            localView.setTag(localQuoteHolder);
          }
          catch (Exception localException1)
          {
            // the freshly inflated row is returned without its contents
            return localView;
          }
        }
        else
        {
          localQuoteHolder = (QuoteHolder)paramView.getTag();
          localView = paramView;
        }
        try
        {
          localQuoteHolder.nameText.setText(this.owner.records.get(paramInt).getCodeName());
          localQuoteHolder.codeText.setText(this.owner.records.get(paramInt).getPositionId());
          localQuoteHolder.referenceText.setText(this.owner.records.get(paramInt).getOrderPrice());
          localQuoteHolder.timeText.setText(this.owner.recordAdapter.formatTime(this.owner.records.get(paramInt).getOrderTime(), "yy-MM-dd HH:mm"));
          if (this.owner.position == 0)
          {
            localQuoteHolder.priceText.setText(this.owner.records.get(paramInt).getPrice());
            localQuoteHolder.labelText.setText("现价");
            localQuoteHolder.payoutLabel.setVisibility(4);
            localQuoteHolder.payoutText.setVisibility(4);
            localQuoteHolder.resultText.setVisibility(8);
          }
          else
          {
            localQuoteHolder.priceText.setText(this.owner.records.get(paramInt).getExpiryPrice());
            localQuoteHolder.labelText.setText("到期");
            localQuoteHolder.payoutText.setVisibility(0);
            localQuoteHolder.payoutText.setText(this.owner.records.get(paramInt).getPotentialPayout());
            localQuoteHolder.resultText.setVisibility(0);
          }
          if (this.owner.records.get(paramInt).getDirection() == 1)
            localQuoteHolder.directionIcon.setImageDrawable(this.owner.getResources().getDrawable(2130838163));
          else
            localQuoteHolder.directionIcon.setImageDrawable(this.owner.getResources().getDrawable(2130838171));
          if (!localQuoteHolder.priceText.getText().toString().equals(""))
          {
            if (Float.parseFloat(localQuoteHolder.priceText.getText().toString()) > Float.parseFloat(localQuoteHolder.referenceText.getText().toString()))
            {
              localQuoteHolder.priceText.setTextColor(-65536);
              if (this.owner.position == 1)
              {
                if (this.owner.records.get(paramInt).getDirection() == 1)
                  localQuoteHolder.resultText.setText("盈");
                else
                  localQuoteHolder.resultText.setText("损");
              }
            }
            else
            {
              localQuoteHolder.priceText.setTextColor(this.owner.getResources().getColor(2131493066));
              if (this.owner.position == 1)
              {
                if (this.owner.records.get(paramInt).getDirection() == 1)
                  localQuoteHolder.resultText.setText("损");
                else
                  localQuoteHolder.resultText.setText("盈");
              }
            }
          }
          localQuoteHolder.amountText.setText("$" + this.owner.records.get(paramInt).getInvestment());
          localQuoteHolder.expiryTimeText.setText(this.owner.recordAdapter.formatTime(this.owner.records.get(paramInt).getExpiryTime(), "yy-MM-dd HH:mm"));
        }
        catch (Exception localException2)
        {
        }
      }
    }
    catch (Exception localException)
    {
      localView = paramView;
    }
    return localView;
  }

  public void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
  }
}
