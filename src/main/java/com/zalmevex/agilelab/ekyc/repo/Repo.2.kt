package com.zalmevex.agilelab.ekyc.repo

import com.zalmevex.agilelab.ekyc.repo.model.Attributes

/**
 * Every entry shares the name "DATE OF BIRTH", an empty label, and visible and editable set to
 * true. Values mix bare years, day/month/year dates with one- or two-digit parts, and non-date
 * strings such as "w123" and "D123". Duplicates such as "2002" and "1990" are kept, since a list
 * does not dedupe.
 */
private val dateOfBirthAttributes: List<Attributes> = listOf(
    Attributes(
        "DATE OF BIRTH", "", "1999", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "w123", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "11/12/1999", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "1876", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "1764", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "1/2/1954", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "12/10/1910", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "1456", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "2002", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "1990", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "D123", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "23/12/1987", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "15/3/1975", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "2002", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "2001", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "1990", true, true
    ),
)
