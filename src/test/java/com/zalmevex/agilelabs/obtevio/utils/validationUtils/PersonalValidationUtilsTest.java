package com.zalmevex.agilelabs.obtevio.utils.validationUtils;

import static org.junit.Assert.assertEquals;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The personal details' email check takes a domain with more than two labels. */
@RunWith(AppProcessTestRunner.class)
public class PersonalValidationUtilsTest {

    @Test
    public void emailWithACountryCodeDomainIsTaken() {
        assertEquals("", PersonalValidationUtils.validateEmail("ravi.kumar@mail.example.in", "true"));
        assertEquals("", PersonalValidationUtils.validateEmail("ravi.kumar@mail.example.in", "false"));
    }
}
