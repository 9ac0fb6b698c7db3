/*
 * Validates by requiring the whole input to match a pattern compiled once at construction.
 */
package com.belrotia.domain.validation.rules;

import com.belrotia.domain.validation.ValidationRule;

import java.util.regex.Pattern;

public class RegexRule implements ValidationRule {

    private final Pattern pattern;

    /**
     * Package-private, so rules come from same-package code such as subclasses.
     */
    RegexRule(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    @Override
    public boolean validate(String input) {
        return pattern.matcher(input).matches();
    }
}
