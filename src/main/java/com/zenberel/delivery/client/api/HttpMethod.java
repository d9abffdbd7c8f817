package com.zenberel.delivery.client.api;

/** The HTTP verbs that the API methods are sent with. */
public enum HttpMethod {
  GET,
  POST
}
