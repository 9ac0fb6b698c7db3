package com.belrotia.features.iugu;

import java.util.HashMap;
import java.util.Map;

/**
 * Card data sent to the payment gateway to register a card; each setter fills one parameter of
 * registerCreditCard.
 */
public class CreditCard {

    private final Map<String, Object> params = new HashMap<>();

    public CreditCard setNumber(String number) {
        return put("number", number);
    }

    public CreditCard setFullName(String fullName) {
        return put("full_name", fullName);
    }

    public CreditCard setMonth(int month) {
        return put("month", month);
    }

    public CreditCard setYear(int year) {
        return put("year", year);
    }

    public CreditCard setFlag(String flag) {
        return put("flag", flag);
    }

    /**
     * "credit" or "debit".
     */
    public CreditCard setType(String type) {
        return put("type", type);
    }

    public CreditCard setCPF(String cpf) {
        return put("cpf", cpf);
    }

    public CreditCard setDescription(String description) {
        return put("description", description);
    }

    public CreditCard setCVV(String cvv) {
        return put("cvv", cvv);
    }

    Map<String, Object> getParams() {
        return params;
    }

    private CreditCard put(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
