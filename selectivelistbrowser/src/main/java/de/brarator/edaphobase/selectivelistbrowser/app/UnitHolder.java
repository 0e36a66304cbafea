/*
 * Groups measurement units by their base unit and converts values between units of the same group.
 * The static loaders fill the shared unit list from unit files or from the database. They then
 * build one holder per unit that has no base unit, and each holder collects the units pointing at
 * it. The lookup methods and the conversion dialog read that shared state, so a loader must run
 * before them. Conversion evaluates each unit's stored JavaScript formulas, going from the source
 * unit to the base unit and then to the target unit.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.observation.JPAUnit;

import info.clearthought.layout.TableLayout;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatter;

public class UnitHolder
{
    /**
     * Every loaded unit. It is shared by all holders, and the constructor scans it, so it must be
     * filled before any holder is built.
     */
    private static List< JPAUnit >   allUnits      = null;
    /**
     * One holder per unit without a base unit, rebuilt by each loader.
     */
    private static List< UnitHolder> allUnitGroups = null;

    /**
     * Label key of the form "U" plus the unit id, set only for the ids listed in the constructor
     * and null otherwise.
     */
    private String                   name         = null;
    private JPAUnit                  baseUnit     = null;
    /**
     * Units whose base unit equals this holder's base unit, collected once at construction.
     */
    private List< JPAUnit >          otherUnits   = null;

    private UnitHolder(JPAUnit baseUnit)
    {
        // Only the listed ids get a label key. Holders with a null name show only their unit list
        // in every display method.
        switch (baseUnit.getUnit_id().intValue())
        {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 70:
        case 76:
        case 79:
        case 81:
        case 83:
        case 90:
        case 92:
        case 99:
        case 100:
        case 101:
            name = "U" + baseUnit.getUnit_id();
            break;
        default:
            name = null;
            break;
        }

        this.baseUnit = baseUnit;
        otherUnits = new ArrayList< JPAUnit >();
        // Uses the static list, so a later reload does not update holders built earlier.
        for (JPAUnit u : allUnits)
            if (u.getBase_unit_fk() != null && u.getBase_unit_fk().equals(baseUnit)) otherUnits.add(u);
    }

    public String getName()
    {
        return name;
    }

    /**
     * Returns the same text as toString wrapped in HTML, with the label in bold.
     */
    public String getFormatedName()
    {
        StringBuilder sb = new StringBuilder("<html>");
        if (name != null) sb.append("<b>" + I18n.getLabel(name) + "</b> ");
        for (JPAUnit u : getUnits())
            sb.append("[" + u.getName() + "], ");
        // Each unit adds a trailing ", ", and the list always contains at least the base unit, so
        // dropping the last two characters removes exactly that separator.
        sb.deleteCharAt(sb.length() - 1);
        sb.deleteCharAt(sb.length() - 1);
        sb.append("</html>");
        return sb.toString();
    }

    public JPAUnit getBaseUnit()
    {
        return baseUnit;
    }

    /**
     * Builds a new list on each call, with the base unit first, so changing it does not change the
     * holder.
     */
    public List< JPAUnit > getUnits()
    {
        List< JPAUnit > result = new ArrayList< JPAUnit >();
        result.add(baseUnit);
        result.addAll(otherUnits);
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        if (name != null) sb.append(I18n.getLabel(name) + " ");
        for (JPAUnit u : getUnits())
            sb.append("[" + u.getName() + "], ");
        sb.deleteCharAt(sb.length() - 1);
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public void showDialog()
    {
        // Opens a converter whose two combo boxes each offer every unit of this group. Below it, a
        // list of the units can be copied entry by entry.
        JDialog d = new JDialog(SLBFrame._self);
        // Five equal columns between 5-pixel margins. The rows hold the title, the conversion line
        // and the unit list.
        TableLayout layout = new TableLayout(new double[] { 5, TableLayout.FILL, TableLayout.FILL, TableLayout.FILL, TableLayout.FILL, TableLayout.FILL, 5 }, new double[] { 5, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, 5 });
        layout.setHGap(3);
        layout.setVGap(3);
        d.setLayout(layout);
        // Starts at 0 in steps of 0.1. The lower bound is negative infinity, so negative values
        // are accepted.
        final JSpinner srcValue = new JSpinner(new SpinnerNumberModel(0, Double.NEGATIVE_INFINITY, Double.MAX_VALUE, 0.1));
        srcValue.setLocale(I18n.getCurrentLanguageLocale());
        // The spinner, its editor and the editor's number format all use the current language
        // locale, so the decimal separator matches the formatted result.
        srcValue.getEditor().setLocale(I18n.getCurrentLanguageLocale());
        ((JSpinner.NumberEditor) srcValue.getEditor()).getFormat().setDecimalFormatSymbols(new DecimalFormatSymbols(I18n.getCurrentLanguageLocale()));
        final JComboBox < Object > srcUnit = new JComboBox < Object >(getUnits().toArray());
        final JComboBox < Object > dstUnit = new JComboBox < Object >(getUnits().toArray());
        final JLabel dstValue = new JLabel("", SwingConstants.RIGHT);
        final JList < Object > list = new JList < Object >(getUnits().toArray());
        AbstractAction copyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;
            {
                putValue(Action.NAME, I18n.getLabel("CopyLabel"));
                putValue(Action.SMALL_ICON, IconManager.getIcon("IconCopy"));
            }

            // Copies the selected entry's toString text, which is the unit name. Nothing happens
            // when no entry is selected or no clipboard is available.
            public void actionPerformed(ActionEvent arg0)
            {
                Object value = list.getSelectedValue();
                Clipboard c = Toolkit.getDefaultToolkit().getSystemClipboard();
                if (value != null && c != null) c.setContents(new StringSelection(value.toString()), null);
            }
        };
        final JPopupMenu popupMenu = new JPopupMenu();
        popupMenu.add(copyAction);
        list.setOpaque(false);
        list.setBackground(d.getBackground());
        list.setBorder(BorderFactory.createEmptyBorder());
        list.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                // Ctrl+C runs the same copy as the popup menu entry. The event argument is unused,
                // so null is passed.
                if (e.getKeyCode() == KeyEvent.VK_C && e.isControlDown()) copyAction.actionPerformed(null);
            }
        });
        list.addMouseListener(new PopupListener(popupMenu));
        d.add(new JLabel((name != null ? "<html><b>" + I18n.getLabel(name) + "</b></html>" : "")), "1,1,5,1");
        d.add(srcValue, "1,2");
        d.add(srcUnit, "2,2");
        d.add(new JLabel("=", SwingConstants.CENTER), "3,2");
        d.add(dstValue, "4,2");
        d.add(dstUnit, "5,2");
        d.add(list, "1,3,5,3");
        ChangeListener listener = new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                try
                {
                    // Every failure ends in this catch and clears the label. That includes a null
                    // result from convertUnit, since calling doubleValue on it throws.
                    NumberFormat nf = NumberFormat.getInstance(I18n.getCurrentLanguageLocale());
                    BigDecimal result = convertUnit((JPAUnit) srcUnit.getSelectedItem(), (JPAUnit) dstUnit.getSelectedItem(), new BigDecimal(((Number) srcValue.getValue()).doubleValue()));
                    dstValue.setText(nf.format(result.doubleValue()));
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    dstValue.setText("");
                }
            }
        };
        ((DefaultFormatter) ((JSpinner.DefaultEditor) srcValue.getEditor()).getTextField().getFormatter()).setCommitsOnValidEdit(true);
        // Because the text field commits on each valid edit, the result updates while typing, not
        // only when focus leaves the spinner.
        srcValue.addChangeListener(listener);
        srcUnit.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // A change of selection fires both a deselect and a select event, so the result is
                // recomputed twice. This is harmless because the computation has no side effects
                // beyond the label.
                listener.stateChanged(null);
            }
        });
        dstUnit.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                listener.stateChanged(null);
            }
        });

        listener.stateChanged(null); // initially set label text
        d.pack();
        // Keeps the packed height but fixes the width at 500 pixels.
        d.setSize(500, d.getSize().height);
        d.setVisible(true);
    }

    /**
     * Returns null when the two units have different base units, or when either formula fails or
     * does not yield a number. A unit without a base unit is its own base.
     */
    public static BigDecimal convertUnit(JPAUnit srcUnit, JPAUnit dstUnit, BigDecimal srcValue)
    {
        JPAUnit srcBaseUnit = srcUnit;
        if (srcUnit.getBase_unit_fk() != null) srcBaseUnit = srcUnit.getBase_unit_fk();
        JPAUnit dstBaseUnit = dstUnit;
        if (dstUnit.getBase_unit_fk() != null) dstBaseUnit = dstUnit.getBase_unit_fk();
        if (!srcBaseUnit.equals(dstBaseUnit)) return null;

        // Each stored formula is an expression in x, turned into an assignment. For example, a
        // source formula "x*1000" with srcValue 2 gives baseValue 2000. A target formula "x/100"
        // then gives dstValue 20.
        String formularSrcToBase = "baseValue = " + srcUnit.getFormular_to_base_unit();
        String formularBaseToDst = "dstValue = " + dstUnit.getFormular_from_base_unit();

        double baseValue = 0, dstValue = 0;
        try
        {
            // A new engine is created on every call, so no variables carry over between
            // conversions.
            ScriptEngine engine = new ScriptEngineManager().getEngineByName("JavaScript");
            engine.put("x", srcValue.doubleValue());
            engine.eval(formularSrcToBase);
            baseValue = ((Number) engine.get("baseValue")).doubleValue();
            // x is overwritten with the base value before the second formula, so the target
            // formula always sees the base-unit value.
            engine.put("x", baseValue);
            engine.eval(formularBaseToDst);
            dstValue = ((Number) engine.get("dstValue")).doubleValue();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        // The BigDecimal is built from the double, so it carries the double's exact binary value
        // rather than a rounded decimal.
        return new BigDecimal(dstValue);
    }

    /**
     * Appends the units from every readable data/Units.ebf found under the known Edaphobase
     * folders, without removing duplicates. A file that fails to load is reported and skipped, and
     * loading continues with the next folder.
     */
    public static void loadUnitsFromFile()
    {
        allUnits = new ArrayList< JPAUnit >();
        allUnitGroups = new ArrayList< UnitHolder >();

        String dir = "data";
        String extension = ".ebf";
        for (String topDir : SimpleFileOperations.EDAPHOBASE_FOLDERS)
        {
            File unitsFile = new File(topDir + System.getProperty("file.separator") + dir, "Units" + extension);
            if (unitsFile != null && unitsFile.exists() && unitsFile.canRead())
            {
                try
                {
                    List< JPAUnit > list = (List< JPAUnit >) SimpleFileOperations.readObjectsFromFile(unitsFile);
                    if (list != null && !list.isEmpty())
                    {
                        allUnits.addAll(list);
                        // the groups are built anew over all units read so far
                        allUnitGroups.clear();
                        for (JPAUnit u : allUnits)
                        {
                            if (u.getBase_unit_fk() == null)
                            {
                                // Built while allUnits already holds every unit read so far, so
                                // each holder finds its derived units from all earlier files too.
                                allUnitGroups.add(new UnitHolder(u));
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void loadUnitsFromDB()
    {
        try
        {
            // If the query throws, both static lists keep their previous contents.
            List< JPAUnit> list = (List< JPAUnit >) DBAccess.query("SELECT U FROM JPAUnit U");
            allUnits = new ArrayList< JPAUnit >();
            allUnits.addAll(list);
            allUnitGroups = new ArrayList< UnitHolder >();
            for (JPAUnit u : allUnits)
                if (u.getBase_unit_fk() == null) allUnitGroups.add(new UnitHolder(u));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared list itself, so callers see later reloads only if they fetch it again.
     */
    public static List< UnitHolder > getAllGroups()
    {
        return allUnitGroups;
    }

    public static List< JPAUnit > getAllUnits()
    {
        return allUnits;
    }

    /**
     * Matches with equals against each group's units and returns the first group that contains the
     * unit, or null when none does.
     */
    public static UnitHolder getUnitHolderForUnit(JPAUnit unit)
    {
        for (UnitHolder uh : allUnitGroups)
            if (uh.getUnits().contains(unit)) return uh;
        return null;
    }

    public static UnitHolder getUnitHolderForUnit(long unit)
    {
        return getUnitHolderForUnit(getUnitForId(unit));
    }

    /**
     * Linear search over all loaded units. Returns null when no unit has this id.
     */
    public static JPAUnit getUnitForId(long id)
    {
        for (JPAUnit u : allUnits)
            if (u.getUnit_id().equals(id)) return u;
        return null;
    }
}
