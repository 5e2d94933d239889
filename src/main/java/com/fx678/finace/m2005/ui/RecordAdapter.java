package com.fx678.finace.m2005.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

class RecordAdapter extends BaseAdapter
{
  final RecordListFragment owner;

  public RecordAdapter(RecordListFragment paramRecordListFragment, Context paramContext)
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
        RecordHolder localRecordHolder;
        if (paramView == null)
        {
          localView = this.owner.inflater.inflate(2130903278, null);
          try
          {
            localRecordHolder = new RecordHolder(this);
            localRecordHolder.row = ((TableLayout)localView.findViewById(2131559226));
            localRecordHolder.nameText = ((TextView)localView.findViewById(2131559227));
            localRecordHolder.codeText = ((TextView)localView.findViewById(2131559228));
            localRecordHolder.priceText = ((TextView)localView.findViewById(2131559230));
            localRecordHolder.referenceText = ((TextView)localView.findViewById(2131559231));
            localRecordHolder.timeText = ((TextView)localView.findViewById(2131559233));
            localRecordHolder.amountText = ((TextView)localView.findViewById(2131559232));
            localRecordHolder.expiryTimeText = ((TextView)localView.findViewById(2131559236));
            localRecordHolder.payoutText = ((TextView)localView.findViewById(2131559235));
            localRecordHolder.payoutLabel = ((TextView)localView.findViewById(2131559234));
            localRecordHolder.labelText = ((TextView)localView.findViewById(2131559229));
            localRecordHolder.directionIcon = ((ImageView)localView.findViewById(2131559224));
            localRecordHolder.resultText = ((TextView)localView.findViewById(2131559225));
            localView.setTag(localRecordHolder);
          }
          catch (Exception localException1)
          {
            // the freshly inflated row is returned without its contents
            return localView;
          }
        }
        else
        {
          localRecordHolder = (RecordHolder)paramView.getTag();
          localView = paramView;
        }
        try
        {
          localRecordHolder.nameText.setText(this.owner.records.get(paramInt).getCodeName());
          localRecordHolder.codeText.setText(this.owner.records.get(paramInt).getPositionId());
          localRecordHolder.referenceText.setText(this.owner.records.get(paramInt).getOrderPrice());
          localRecordHolder.timeText.setText(this.owner.positionApi.formatTime(this.owner.records.get(paramInt).getOrderTime(), "yy-MM-dd HH:mm"));
          if (this.owner.position == 0)
          {
            localRecordHolder.priceText.setText(this.owner.records.get(paramInt).getPrice());
            localRecordHolder.labelText.setText("现价");
            localRecordHolder.payoutLabel.setVisibility(4);
            localRecordHolder.payoutText.setVisibility(4);
            localRecordHolder.resultText.setVisibility(8);
          }
          else
          {
            localRecordHolder.priceText.setText(this.owner.records.get(paramInt).getExpiryPrice());
            localRecordHolder.labelText.setText("到期");
            localRecordHolder.payoutText.setVisibility(0);
            localRecordHolder.payoutText.setText(this.owner.records.get(paramInt).getPotentialPayout());
            localRecordHolder.resultText.setVisibility(0);
          }
          if (this.owner.records.get(paramInt).getDirection() == 1)
            localRecordHolder.directionIcon.setImageDrawable(this.owner.getResources().getDrawable(2130838163));
          else
            localRecordHolder.directionIcon.setImageDrawable(this.owner.getResources().getDrawable(2130838171));
          if (!localRecordHolder.priceText.getText().toString().equals(""))
          {
            if (Float.parseFloat(localRecordHolder.priceText.getText().toString()) > Float.parseFloat(localRecordHolder.referenceText.getText().toString()))
            {
              localRecordHolder.priceText.setTextColor(-65536);
              if (this.owner.position == 1)
              {
                if (this.owner.records.get(paramInt).getDirection() == 1)
                  localRecordHolder.resultText.setText("盈");
                else
                  localRecordHolder.resultText.setText("损");
              }
            }
            else
            {
              localRecordHolder.priceText.setTextColor(this.owner.getResources().getColor(2131493066));
              if (this.owner.position == 1)
              {
                if (this.owner.records.get(paramInt).getDirection() == 1)
                  localRecordHolder.resultText.setText("损");
                else
                  localRecordHolder.resultText.setText("盈");
              }
            }
          }
          localRecordHolder.amountText.setText("$" + this.owner.records.get(paramInt).getInvestment());
          localRecordHolder.expiryTimeText.setText(this.owner.positionApi.formatTime(this.owner.records.get(paramInt).getExpiryTime(), "yy-MM-dd HH:mm"));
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
