package aws.sdk.kotlin.services.ioteventsdata.model

/** A detector's variable and its current value. */
data class Variable(val name: String?, val value: String?) {
    class Builder {
        var name: String? = null
        var value: String? = null

        fun build() = Variable(name, value)
    }
}
