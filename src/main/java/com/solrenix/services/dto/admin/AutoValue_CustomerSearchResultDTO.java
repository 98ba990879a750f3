/*
 * Only forwards its nine constructor values, in the same order, to the superclass constructor and
 * adds no fields or behaviour of its own.
 */
package com.solrenix.services.dto.admin;

import org.joda.time.LocalDate;

final class AutoValue_CustomerSearchResultDTO extends $AutoValue_CustomerSearchResultDTO {

  AutoValue_CustomerSearchResultDTO(
      String id,
      String firstName,
      String middleName,
      String lastName,
      LocalDate dateOfBirth,
      String email,
      String contactNumber,
      String postalCode,
      String suburb) {
    super(id, firstName, middleName, lastName, dateOfBirth, email, contactNumber, postalCode, suburb);
  }

}
