package br.com.quabenix.shared;

public final class R {
  private R() {
  }
}
