// The library's example: reads one JSON document from standard input, runs the reader that the
// one argument names and prints the object built.
import aws.sdk.kotlin.services.ioteventsdata.transform.*
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun main(args: Array<String>) {
    val deserializer = JsonDeserializer(System.`in`.readBytes())
    println(when (args.singleOrNull()) {
        "DetectorSummary" -> deserializeDetectorSummaryDocument(deserializer)
        "DetectorState" -> deserializeDetectorStateDocument(deserializer)
        "DetectorStateSummary" -> deserializeDetectorStateSummaryDocument(deserializer)
        "DisableActionConfiguration" -> deserializeDisableActionConfigurationDocument(deserializer)
        else -> error("name one reader: DetectorSummary, DetectorState, DetectorStateSummary or DisableActionConfiguration")
    })
}
