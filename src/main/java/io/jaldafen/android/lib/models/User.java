package io.jaldafen.android.lib.models;

/** The chat user the SDK is signed in as. */
public class User {
    public String id;
}
