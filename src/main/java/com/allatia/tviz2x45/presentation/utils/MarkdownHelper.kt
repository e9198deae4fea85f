/*
 * Builds a Markwon renderer for article markdown, combining four plugins: Glide-loaded images
 * sized by imageWidth, themed tables, an article plugin for spans and theme, and a table-aware
 * movement method. The article plugin holds a reference back to this helper so that its span setup
 * can call the private block quote and font setup methods. Block quotes get a drawable-based quote
 * span plus a leading margin, list items get extra spacing after their last line, and headings and
 * paragraphs get text appearance and typeface spans. Each createMarkwon call builds new plugin
 * instances.
 */
package com.allatia.tviz2x45.presentation.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.LeadingMarginSpan
import android.text.style.MetricAffectingSpan
import android.text.style.TextAppearanceSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.allatia.tviz2x45.R
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.CoreProps.HEADING_LEVEL
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.CustomTypefaceSpan
import io.noties.markwon.core.spans.LastLineSpacingSpan
import io.noties.markwon.ext.tables.TableAwareMovementMethod
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import org.commonmark.node.BlockQuote
import org.commonmark.node.Heading
import org.commonmark.node.ListItem
import org.commonmark.node.Paragraph

class MarkdownHelper {
    private class ArticleMarkwonPlugin(
        private val context: Context,
        private val markdownHelper: MarkdownHelper
    ) : AbstractMarkwonPlugin() {

        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            super.configureSpansFactory(builder)
            // Block quotes are configured before the list and font factories; the quote setup uses
            // setFactory, which replaces any existing BlockQuote factory.
            markdownHelper.setupBlockQuotes(context, builder)

            // Every list item gets a LastLineSpacingSpan of padding_16 pixels below its last line.
            builder.appendFactory(ListItem::class.java) { _, _ ->
                LastLineSpacingSpan(context.resources.getDimensionPixelSize(R.dimen.padding_16))
            }

            markdownHelper.setupFonts(context, builder)
        }

        override fun configureTheme(builder: MarkwonTheme.Builder) {
            super.configureTheme(builder)
            with(context.resources) {
                builder
                    .bulletWidth(getDimensionPixelSize(R.dimen.article_list_bullet_width))
                    .headingBreakHeight(0)
            }
        }
    }

    private fun createImagePlugin(context: Context, imageWidth: Int): GlideImagesPlugin {
        return GlideImagesPlugin.create(object : GlideImagesPlugin.GlideStore {
            private val glide = Glide.with(context)

            override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> {
                // override with a single size gives Glide an imageWidth by imageWidth target, so
                // images are sized to that square rather than to their source size.
                return glide.load(drawable.destination).override(imageWidth)
            }

            override fun cancel(target: Target<*>) {
                // Clearing the target stops a pending load when Markwon drops the drawable.
                glide.clear(target)
            }
        })
    }

    private fun createTablePlugin(context: Context): TablePlugin {
        return TablePlugin.create { builder ->
            builder
                .tableBorderColor(ContextColors.getColorFromAttr(context, R.attr.colorSecondary))
                .tableBorderWidth(context.resources.getDimensionPixelSize(R.dimen.article_table_border_width))
                .tableCellPadding(context.resources.getDimensionPixelSize(R.dimen.article_table_cell_padding))
                .tableHeaderRowBackgroundColor(ContextColors.getColorFromAttr(context, R.attr.tableHeaderColor))
                .tableOddRowBackgroundColor(ContextColors.getColorFromAttr(context, R.attr.colorSurface))
                .tableEvenRowBackgroundColor(ContextColors.getColorFromAttr(context, R.attr.colorSurface))
                .build()
        }
    }

    fun createMarkwon(context: Context, imageWidth: Int): Markwon {
        return Markwon.builder(context)
            .usePlugin(createImagePlugin(context, imageWidth))
            .usePlugin(createTablePlugin(context))
            .usePlugin(ArticleMarkwonPlugin(context, this))
            .usePlugin(MovementMethodPlugin.create(TableAwareMovementMethod.create()))
            .build()
    }

    private fun addHeadingSpan(
        builder: MarkwonSpansFactory.Builder,
        block: (Int) -> MetricAffectingSpan?,
    ) {
        // appendFactory stacks on top of existing Heading factories, so each call adds one more
        // span per heading; a null from block adds nothing, and HEADING_LEVEL.require throws if
        // the level prop is missing.
        builder.appendFactory(Heading::class.java) { _, props ->
            block(HEADING_LEVEL.require(props))
        }
    }

    private fun setupBlockQuotes(context: Context, builder: MarkwonSpansFactory.Builder): MarkwonSpansFactory.Builder {
        // The drawable is fetched each time a block quote is rendered; if it is null, no quote
        // span is produced and only the appended leading margin applies.
        return builder.setFactory(BlockQuote::class.java) { _, _ ->
            val drawable = ContextColors.getDrawable(context, R.drawable.ic_quotes)
            drawable?.let {
                QuoteBlockSpan(
                    context,
                    R.attr.tableHeaderColor,
                    R.dimen.article_quote_padding,
                    R.dimen.article_quote_padding,
                    R.dimen.article_quote_bottom_padding,
                    drawable
                )
            }
        }.appendFactory(BlockQuote::class.java) { _, _ ->
            LeadingMarginSpan.Standard(context.resources.getDimensionPixelSize(R.dimen.article_quote_padding))
        }
    }

    private fun setupFonts(context: Context, builder: MarkwonSpansFactory.Builder): MarkwonSpansFactory.Builder {
        // Text appearance by level, for example level 1 uses Font_XL_Title, level 2 uses
        // Font_M_Title, and levels 3 through 6 fall back to Font.
        addHeadingSpan(builder) { headingLevel ->
            TextAppearanceSpan(
                context,
                when (headingLevel) {
                    1 -> R.style.Font_XL_Title
                    2 -> R.style.Font_M_Title
                    else -> R.style.Font
                }
            )
        }

        // A second span sets the typeface by level; if the font cannot be loaded, no typeface span
        // is added for that heading.
        addHeadingSpan(builder) { level ->
            val font = when (level) {
                1 -> ContextColors.getFont(context, R.font.halvar_eng_bold)
                2 -> ContextColors.getFont(context, R.font.halvar_mittel_medium)
                else -> ContextColors.getFont(context, R.font.halvar_mittel_regular)
            }

            font?.let { CustomTypefaceSpan.create(it) }
        }

        // Paragraph text appearance is appended, so it adds to any spans the core already creates
        // for paragraphs.
        return builder.appendFactory(Paragraph::class.java) { _, _ ->
            TextAppearanceSpan(context, R.style.Font_R_Paragraph)
        }
    }

    companion object Helpers
}
