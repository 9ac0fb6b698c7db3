package com.quabenix.support;

/** @noinspection ALL*/
public final class R {
  private R() {
  }

  /** @noinspection ALL*/
  public static final class dimen {
    private dimen() {
    }

    public static final int padding_all_large = 2131165585;

    public static final int padding_all_normal = 2131165586;
  }

  /** @noinspection ALL*/
  public static final class id {
    private id() {
    }

    public static final int et_text = 2131296542;

    public static final int rv_objects = 2131296819;

    public static final int spinner_default_text = 2131296873;
  }

  /** @noinspection ALL*/
  public static final class layout {
    private layout() {
    }

    public static final int dialog_select_parse_object = 2131492936;

    public static final int item_text_dialog = 2131492990;
  }

  /** @noinspection ALL*/
  public static final class string {
    private string() {
    }

    public static final int clear = 2131820705;

    public static final int error_message_connection_failed = 2131820790;

    public static final int error_message_email_not_found = 2131820794;

    public static final int error_message_email_taken = 2131820795;

    public static final int error_message_invalid_email_address = 2131820798;

    public static final int error_message_object_not_found = 2131820802;

    public static final int error_message_operarion_forbidden = 2131820803;

    public static final int error_message_unexpected_error = 2131820805;

    public static final int error_message_user_not_found = 2131820807;

    public static final int error_message_username_taken = 2131820808;
  }
}
