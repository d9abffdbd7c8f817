/*
 * Lists the server endpoints the client calls, each constant carrying the HTTP verb and the
 * relative path that a request is built from, as SendCodeTask does with SEND_PHONE_CODE.
 */
package com.zenberel.delivery.client.api;

public enum Method {
  CHANGE_PERSON_PASSWORD(HttpMethod.POST, "change-person-password"),
  RATE_ORDER(HttpMethod.POST, "rate-order"),
  /**
   * The path is the name the server uses, so it need not echo the constant's name, as here.
   */
  RATING_REASONS(HttpMethod.GET, "rating-ground-types"),
  REPORT_PROBLEM(HttpMethod.POST, "report-problem"),
  SEND_PHONE_CODE(HttpMethod.POST, "send-verification-sms"),
  VERIFY_PHONE(HttpMethod.POST, "verify-phone"),
  RANDOM_PASSWORD(HttpMethod.GET, "random-password"),
  VALIDATE_CHANGE_PASSWORD(HttpMethod.POST, "validate-change-person-password")
  ;

  Method(HttpMethod httpMethod, String path) {
    this.path = path;
    this.httpMethod = httpMethod;
  }

  public HttpMethod getHttpMethod() {
    return this.httpMethod;
  }

  public String getPath() {
    return this.path;
  }

  private final String path;
  private final HttpMethod httpMethod;
}
