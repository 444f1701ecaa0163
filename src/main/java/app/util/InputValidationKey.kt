package app.util

/**
 * An input field that the server or the app can reject, keying the field's error message.
 */
enum class InputValidationKey {
    ADDRESS,
    CITY,
    COUNTRY_CODE,
    DATE_OF_BIRTH_EMPTY,
    DATE_OF_BIRTH_FROM_FUTURE,
    DATE_OF_BIRTH_TOO_LONG_AGO,
    EMAIL,
    MOBILE_NUMBER,
    PASSWORD,
    PASSWORD_NEW,
    PASSWORD_NEW_MATCH,
    PASSWORD_RULE_CHAR_COUNT,
    PASSWORD_RULE_INVALID_CHAR,
    PASSWORD_RULE_LENGTH,
    PASSWORD_RULE_NUM_COUNT,
    POST_CODE,
    REGION,
    SMS_CODE,
}
