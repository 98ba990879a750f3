/*
 * Lists customer migration states; getLabel returns the string
 * CustomerMigrationStatusMapper.toWireValue gives for a constant, or "unknown" when that is null.
 */
package com.solrenix.services.dto;

@app.json.annotation.JsonAdapterConfig(generateJsonAdapter = true)
public enum CustomerMigrationStatus {
    INELIGIBLE,
    ELIGIBLE_SOFT,
    ELIGIBLE_HARD,
    IN_PROGRESS,
    MIGRATED,
    UNKNOWN;

    public final String getLabel() {
        String label = CustomerMigrationStatusMapper.toWireValue(this);
        return label == null ? "unknown" : label;
    }
}
