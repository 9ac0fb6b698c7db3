/*
 * Accepts exactly eight digits with no hyphen: "01310100" passes, "01310-100" fails.
 */
package com.belrotia.domain.validation.rules;

public class BrazilianZipCodeRule extends RegexRule {

    public BrazilianZipCodeRule() {
        super("^\\d{8}$");
    }
}
