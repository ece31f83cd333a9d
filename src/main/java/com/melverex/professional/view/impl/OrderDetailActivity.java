/*
 * Shows one order's date, sequence number and tickets, and offers pay, cancel and return actions
 * that are switched on by the order's flags. initPresenter sets up the ticket list and asks the
 * presenter to showOrderDetail, and the presenter calls back updateData. updateData fills the
 * views, sets each button's visibility from its "Y" flag and wires the click handlers. Returning a
 * ticket takes two steps: the user picks a passenger, whose ticket goes to
 * presenter.returnTicketAffirm, and confirmReturnTicket later shows the refund figures, where
 * confirming calls refreshOrder. Both post-action callbacks leave through handleBackPress.
 */
package com.melverex.professional.view.impl;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.Ticket;
import com.melverex.professional.presenter.OrderDetailPresenter;
import com.melverex.professional.presenter.adapter.OrderDetailAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IOrderDetailView;
import com.melverex.professional.widget.WrappingLinearLayoutManager;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements IOrderDetailView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.order_detail_sequence_no)
    TextView orderDetailSequenceNo;
    @Bind(R.id.order_detail_order_date)
    TextView orderDetailOrderDate;
    @Bind(R.id.order_detail_recycler_view)
    RecyclerView orderDetailRecyclerView;
    @Bind(R.id.order_detail_pay)
    Button orderDetailPay;
    @Bind(R.id.order_detail_cancel)
    Button orderDetailCancel;
    @Bind(R.id.order_detail_return)
    Button orderDetailReturn;

    OrderDetailPresenter presenter;
    private OrderDetailAdapter adapter;
    /**
     * Names of the passengers whose tickets carry return flag "Y", built in updateData and used as
     * the choices in the return dialog.
     */
    String [] returnablePassengers;
    /**
     * The ticket picked in the return dialog. It is preset to the first choice when the dialog
     * opens, updated on every choice, and is null when no ticket matches the name.
     */
    Ticket selectedTicket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initPresenter();
    }

    @Override
    protected void initPresenter() {
        presenter = new OrderDetailPresenter(this);
        super.presenter = this.presenter;
        WrappingLinearLayoutManager layoutManager = new WrappingLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderDetailRecyclerView.setLayoutManager(layoutManager);
        orderDetailRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new OrderDetailAdapter();
        orderDetailRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrderDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Ticket ticket = (Ticket) adapter.getItem(position);
                CommonUtils.showTicketInfo(OrderDetailActivity.this, ticket);
            }
        });
        // Called last, so the adapter and its listener already exist when the presenter calls back
        // updateData.
        presenter.showOrderDetail();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleBackPress() {
       CommonUtils.backPage(this);
    }

    /**
     * Scans the tickets in order and returns the first whose passenger name equals passengerName,
     * so duplicate names always resolve to the earlier ticket. It returns null for null input or
     * no match; for tickets named A and B, "B" returns the second.
     */
    private Ticket findTicket(OrderDTOData data, String passengerName){
        if(data == null || passengerName == null) {
            return null;
        }

        List<Ticket> tickets  = data.getTickets();
        List<String> returnablePassengers = new ArrayList<>();

        Ticket ticket;
        for (int i = 0 ; i < tickets.size() ; i++) {
            ticket = tickets.get(i);
            if(passengerName.equals(ticket.getPassengerDTO().getPassenger_name())){
                return ticket;
            }
        }
        return null;
    }

    @Override
    public void updateData(final OrderDTOData data) {
        // Null data leaves every view and button exactly as it was.
        if(data != null) {
            orderDetailOrderDate.setText(data.getOrder_date());
            orderDetailSequenceNo.setText(data.getSequence_no());
            adapter.updateList(data.getTickets());
            // Listeners are reset on each call, and each handler captures this call's data,
            // replacing the handlers from any earlier update.
            orderDetailPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.payByWeChat();
                }
            });
            orderDetailCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(OrderDetailActivity.this)
                            .setTitle("确定要取消吗?")
                            .setMessage("您确定要取消该订单吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    presenter.cancelOrder();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
            });
            // Only the exact string "Y" shows a button; null, "N" or lowercase "y" hide it. The
            // same rule applies to the cancel and return flags.
            if("Y".equals(data.getPay_flag())) {
                orderDetailPay.setVisibility(View.VISIBLE);
            } else {
                orderDetailPay.setVisibility(View.GONE);
            }
            if("Y".equals(data.getCancel_flag())) {
                orderDetailCancel.setVisibility(View.VISIBLE);
            } else {
                orderDetailCancel.setVisibility(View.GONE);
            }
            if("Y".equals(data.getReturn_flag())) {
                orderDetailReturn.setVisibility(View.VISIBLE);

                // Collects names in ticket order. For three tickets flagged Y, N, Y, the dialog
                // lists two names.
                List<Ticket> tickets  = data.getTickets();
                List<String> passengers = new ArrayList<>();

                Ticket ticket ;
                for (int i = 0 ; i < tickets.size() ; i++) {
                    ticket = tickets.get(i);
                    if("Y".equals(ticket.getReturn_flag())){
                        passengers.add(ticket.getPassengerDTO().getPassenger_name());
                    }
                }
                returnablePassengers = passengers.toArray(new String[passengers.size()]);
            } else {
                orderDetailReturn.setVisibility(View.GONE);
            }

            // The click handler is installed even when the return button is hidden.
            orderDetailReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no returnable passengers, the click does nothing and no dialog opens.
                    if(returnablePassengers == null || returnablePassengers.length == 0) {
                        return;
                    }
                    // setSingleChoiceItems marks index 0 as checked without firing its listener,
                    // so without this line confirming an unchanged choice would send a stale or
                    // null ticket.
                    selectedTicket = findTicket(data, returnablePassengers[0]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this);
                    builder.setTitle("请选择退票乘客");
                    builder.setSingleChoiceItems(returnablePassengers, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                // which indexes the same array that supplied the dialog's choices.
                                selectedTicket = findTicket(data, returnablePassengers[which]);
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Passes whatever findTicket last returned, which may be null.
                            presenter.returnTicketAffirm(selectedTicket);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create()
                            .show();
                }
            });
        }
    }

    @Override
    public void confirmReturnTicket(Ticket data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("您确定要退票吗？");
        // Only the amount is parsed and divided by 100, so "2350" shows as 23.5; the other three
        // figures are shown exactly as stored. parseFloat throws on a null or non-numeric amount.
        builder.setMessage("共计退款： " + Float.parseFloat(data.getAmount())/100 + "元 \n"
                + "车票票款：" + data.getTicket_price() + "元 , "
                + "退票费：" + data.getReturn_cost() + "元 \n"
                + "应退票款：" + data.getReturn_price() + "元 \n"
                + "实际核收退票费及应退票款将按最终交易时间计算。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming calls refreshOrder, while the negative button only closes the dialog.
                presenter.refreshOrder();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create()
                .show();
    }

    @Override
    public void goBackAfterOrderCancel() {
        // Cancel and return both leave the same way, through CommonUtils.backPage.
        handleBackPress();
    }

    @Override
    public void goBackAfterTicketReturn() {
        handleBackPress();
    }
}
