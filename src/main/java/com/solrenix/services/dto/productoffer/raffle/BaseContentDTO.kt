/*
 * Models raffle content blocks as a closed set of subclasses of one serializable sealed base. JSON
 * decoding picks the subclass from each object's "type" label through the factory built in
 * createFactory. Consumers then dispatch on the result through accept and a ContentVisitor instead
 * of type checks. UnknownContentDTO is registered as the factory default rather than under a
 * label.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.util.misc.exhaustive
import com.solrenix.util.moshi.JumboPolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import java.io.Serializable

@Suppress("Detekt.ComplexInterface")
sealed class BaseContentDTO : Serializable {

    /**
     * Implementers must handle every subclass, including UnknownContentDTO; a new subclass needs a
     * method here, a branch in accept and a label in createFactory.
     */
    interface ContentVisitor {
        fun visitMediaGallery(content: MediaGalleryContentDTO)
        fun visitPrimaryFeatures(content: PrimaryFeaturesContentDTO)
        fun visitInvestmentReport(content: InvestmentReportContentDTO)
        fun visitInformationSegment(content: InformationSegmentContentDTO)
        fun visitUnknown(content: UnknownContentDTO)
        fun visitVideo(content: VideoContentDTO)
        fun visitExpandable(content: ExpandableContentDTO)
        fun visitInteractiveTour(content: InteractiveTourContentDTO)
        fun visitFloorplan(content: FloorplanContentDTO)
        fun visitLocationInformation(content: LocationInformationContentDTO)
        fun visitHomeInformation(content: HomeInformationContentDTO)
    }

    /**
     * Routes this instance to the visitor method for its runtime subclass, so each call invokes
     * exactly one visit method.
     */
    fun accept(visitor: ContentVisitor) {
        // Because exhaustive uses this when as a value, it must cover every sealed subclass for
        // the code to compile.
        when (this) {
            is FloorplanContentDTO -> visitor.visitFloorplan(this)
            is HomeInformationContentDTO -> visitor.visitHomeInformation(this)
            is InformationSegmentContentDTO -> visitor.visitInformationSegment(this)
            is InvestmentReportContentDTO -> visitor.visitInvestmentReport(this)
            is LocationInformationContentDTO -> visitor.visitLocationInformation(this)
            is MediaGalleryContentDTO -> visitor.visitMediaGallery(this)
            is PrimaryFeaturesContentDTO -> visitor.visitPrimaryFeatures(this)
            is InteractiveTourContentDTO -> visitor.visitInteractiveTour(this)
            is VideoContentDTO -> visitor.visitVideo(this)
            is ExpandableContentDTO -> visitor.visitExpandable(this)
            is UnknownContentDTO -> visitor.visitUnknown(this)
        }.exhaustive
    }

    companion object {

        /**
         * Labels map one to one onto subclasses; for example, an object with "type":
         * "embedded_video" becomes VideoContentDTO. Fields typed BaseContentDTO decode this way
         * only if this factory is added to the Moshi instance.
         */
        fun createFactory(): JsonAdapter.Factory {
            return JumboPolymorphicJsonAdapterFactory.of(BaseContentDTO::class.java, "type", true)
                .withSubtype(FloorplanContentDTO::class.java, "floorplan")
                .withSubtype(HomeInformationContentDTO::class.java, "home_information")
                .withSubtype(InformationSegmentContentDTO::class.java, "information_segment")
                .withSubtype(InvestmentReportContentDTO::class.java, "investment_report")
                .withSubtype(LocationInformationContentDTO::class.java, "location_information")
                .withSubtype(MediaGalleryContentDTO::class.java, "media_gallery")
                .withSubtype(PrimaryFeaturesContentDTO::class.java, "primary_features")
                .withSubtype(InteractiveTourContentDTO::class.java, "interactive_tour")
                .withSubtype(VideoContentDTO::class.java, "embedded_video")
                .withSubtype(ExpandableContentDTO::class.java, "expandable_content")
                .withDefault(UnknownContentDTO::class.java)
        }
    }
}
