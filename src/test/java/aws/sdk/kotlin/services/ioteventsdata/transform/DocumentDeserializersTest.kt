/*
 * Checks each document reader against JSON held in strings, comparing the built model with an
 * expected one by data-class equality. The cases cover keys out of model order, unknown keys (some
 * nested), nulls inside arrays, repeated keys and absent keys. A change to how a reader walks an
 * object should show up here.
 */
package aws.sdk.kotlin.services.ioteventsdata.transform

import aws.sdk.kotlin.services.ioteventsdata.model.*
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals

class DocumentDeserializersTest {
    /**
     * Hands the reader under test a fresh deserializer over the JSON's UTF-8 bytes, so each
     * document gets its own cursor.
     */
    private fun <T> read(json: String, reader: (Deserializer) -> T) = reader(JsonDeserializer(json.encodeToByteArray()))

    @Test
    fun detectorSummary() {
        // The keys come in an order unlike the model's, and the nested state carries an extra key.
        // This checks both lookup by key name and skipping inside a nested object.
        val json = """{"keyValue": "pump-7", "creationTime": 1600000000, "detectorModelName": "pump",
            "state": {"extra": "x", "stateName": "Running"}, "detectorModelVersion": "2", "lastUpdateTime": 1600000360.25}"""
        val state = DetectorStateSummary("Running")
        // 1600000360.25 splits into 1600000360 whole seconds and 0.25 × 10^9 = 250000000
        // nanoseconds. The whole creationTime gives zero nanoseconds.
        assertEquals(
            DetectorSummary(Instant(1600000000, 0), "pump", "2", "pump-7", Instant(1600000360, 250000000), state),
            read(json, ::deserializeDetectorSummaryDocument),
        )
    }

    @Test
    fun detectorState() {
        // Each array holds a null between two objects, and the expected lists leave it out. A null
        // element is dropped, not kept or turned into an empty model.
        val json = """{"stateName": "Alarm",
            "timers": [{"name": "a", "timestamp": 1600000001}, null, {"name": "b", "timestamp": 1600000002}],
            "variables": [{"name": "x", "value": "1"}, null, {"name": "y", "value": "2"}]}"""
        val timers = listOf(Timer("a", Instant(1600000001, 0)), Timer("b", Instant(1600000002, 0)))
        val variables = listOf(Variable("x", "1"), Variable("y", "2"))
        assertEquals(DetectorState("Alarm", timers, variables), read(json, ::deserializeDetectorStateDocument))
    }

    @Test
    fun detectorStateSummary() {
        // The unknown key since comes first, so the reader must skip its value before it reaches
        // stateName.
        val json = """{"since": 3, "stateName": "Idle"}"""
        assertEquals(DetectorStateSummary("Idle"), read(json, ::deserializeDetectorStateSummaryDocument))
    }

    @Test
    fun disableActionConfiguration() {
        // The trailing unknown key owner must be skipped without disturbing the note already read.
        val json = """{"note": "maintenance", "owner": "ops"}"""
        assertEquals(DisableActionConfiguration("maintenance"), read(json, ::deserializeDisableActionConfigurationDocument))
    }

    @Test
    fun readerRules() {
        // Nested values of unknown keys are skipped whole, and a repeated key keeps its last value.
        val repeated = """{"note": "first", "x": {"a": [1, {"b": null}]}, "y": [[], {}], "note": "last"}"""
        assertEquals(DisableActionConfiguration("last"), read(repeated, ::deserializeDisableActionConfigurationDocument))
        // An absent key leaves its property unset, while an empty array gives an empty list.
        assertEquals(DetectorState(null, emptyList(), null), read("""{"timers": []}""", ::deserializeDetectorStateDocument))
    }
}
