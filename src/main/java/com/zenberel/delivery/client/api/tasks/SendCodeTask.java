/*
 * Asks the server to text a verification code to a phone and tells the user how that went. Through
 * BaseTask's hooks, createRequest builds a POST body with the server-formatted phone and the flow
 * name from SmsRequestContext. createProgressDialog supplies the waiting dialog. handleResult
 * shows a success or failure alert, with the same phone in display format.
 */
package com.zenberel.delivery.client.api.tasks;

import android.app.ProgressDialog;
import android.content.Context;

import com.zenberel.delivery.client.api.ApiRequest;
import com.zenberel.delivery.client.api.Method;

import services.Services;

import org.json.JSONObject;

import resources.Strings;

import result.TaskResult;

import task.BaseTask;

import ru.mibetec.base.ui.alerts.AlertBuilder;
import ru.mibetec.base.ui.alerts.AlertType;

public class SendCodeTask extends BaseTask {

  public SendCodeTask(String phone, Context context, SmsRequestContext requestContext) {
    super(context);
    this.phone = phone;
    this.requestContext = requestContext;
  }

  @Override
  protected ApiRequest createRequest() {
    ApiRequest request = new ApiRequest(Method.SEND_PHONE_CODE);
    JSONObject params = new JSONObject();
    try {
      // Any failure while formatting or filling the JSON is only printed, and the request is then
      // returned with no body set.
      params.put("phone", Services.getInstance().getPhoneFormatter().formatForServer(phone));
      params.put("source", requestContext.getName());
      request.setBody(new ApiRequest.Body(params.toString()));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return request;
  }

  @Override
  protected void handleResult(TaskResult result) {
    // While alreadyShown is true, the result is dropped and no alert appears.
    if (alreadyShown) {
      return;
    }

    String msg;
    AlertType type;
    if (result.isSuccess()) {
      msg = context.getString(Strings.phone_code_sent, Services.getInstance().getPhoneFormatter().formatForDisplay(phone));
      type = AlertType.Success.INSTANCE;
    } else {
      msg = context.getString(Strings.phone_code_send_error);
      type = AlertType.Failure.INSTANCE;
    }

    AlertBuilder alertBuilder = new AlertBuilder(context)
        .setType(type)
        .setMessage(msg);

    alertBuilder.build().show(context);
  }

  @Override
  protected ProgressDialog createProgressDialog() {
    return ProgressDialog.show(context, context.getResources().getString(Strings.phone_code_sending), "");
  }

  private final String phone;
  private final SmsRequestContext requestContext;
  private boolean alreadyShown;

  public enum SmsRequestContext {
    /**
     * Each constant's string, not its Java name, goes into the request's source field.
     */
    SIGNUP("signup"), CREATE_ORDER("create_order"), RECOVER_PASSWORD("recover_password"), ACCOUNT_DELETE("account_delete");

    SmsRequestContext(String s) {
      name = s;
    }

    public String getName() {
      return name;
    }

    private final String name;
  }
}
