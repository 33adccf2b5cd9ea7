/*
 * Immutable value for a text field: bit flags derived from two booleans, plus four booleans that
 * every constructor sets to true, with equals and hashCode covering all five fields.
 */
package unnamed;

public final class TextFieldFlags
{
    public final int flags;
    public final boolean showKeyboard;
    public final boolean imeEnabled;
    public final boolean autoCorrectEnabled;
    public final boolean spellCheckEnabled;

    public TextFieldFlags( boolean multiline, boolean singleLine )
    {
        ContentKey base = ContentKeys.EMPTY;
        int flags;

        // multiline picks 262144; otherwise the value is 262152, the same number with the 8 bit
        // added.
        if (  multiline )
        {
            flags = 262144;
        }
        else
        {
            flags = 262152;
        }

        // Without singleLine the 0x200 bit is added; for example, multiline false and singleLine
        // false gives 262152 | 512 = 262664.
        if ( !singleLine )
        {
            flags |= 0x200;
        }

        this.flags = flags;
        this.showKeyboard = true;
        this.imeEnabled = true;
        this.autoCorrectEnabled = true;
        this.spellCheckEnabled = true;
    }

    @Override
    public final boolean equals( Object other )
    {
        boolean result;
        if ( this == other )
        {
            result = true;

        }
        else
        {
            if ( other instanceof TextFieldFlags )
            {
                TextFieldFlags that = (TextFieldFlags)other;
                if ( this.flags == that.flags && this.showKeyboard == that.showKeyboard && this.imeEnabled == that.imeEnabled && this.autoCorrectEnabled == that.autoCorrectEnabled && this.spellCheckEnabled == that.spellCheckEnabled )
                {
                    return true;
                }
            }
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        // dd1.c folds each boolean into the running value with multiplier 31, Boolean.hashCode
        // adds 1231 or 1237 for the last field, and the trailing 1237 is the same for every
        // instance.
        int partial = dd1.c( dd1.c( dd1.c( this.flags * 31, 31, this.showKeyboard ), 31, this.imeEnabled ), 31, this.autoCorrectEnabled );
        return ( Boolean.hashCode( this.spellCheckEnabled ) + partial ) * 31 + 1237;
    }

    /**
     * Bit 0 of mask clear means multiline; singleLine is always true here, so flags is 262144 or
     * 262152 with no 0x200 bit.
     */
    public TextFieldFlags( int mask )
    {
        this( ( mask & 1 ) == 0, true );
    }
}
