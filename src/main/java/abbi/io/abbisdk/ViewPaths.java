/*
 * Records where a view sits in its hierarchy and finds it again later. buildPath climbs from the
 * view to its topmost ViewGroup ancestor and stores a node for each level, top to bottom: the id,
 * the class name and the rank among earlier siblings with the same class name. It also stores a
 * parallel list of raw child indexes. resolvePath walks the nodes down from a root by class name
 * and rank, and resolveByIndex walks the raw indexes. Both return null when a step finds no child.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds view paths and resolves them back to views.
 */
public class ViewPaths
{
    /**
     * The top ViewGroup, whose own parent is not a ViewGroup, is never a node, so paths start at
     * its children. Example: top > LinearLayout (first child) > [TextView, Button, TextView]
     * gives, for the last TextView, nodes LinearLayout rank 0 and TextView rank 1, and indexes 0
     * and 2. A view without a ViewGroup parent gets empty lists.
     */
    public static NodePath buildPath(View view)
    {
        List<PathNode> pathList = new ArrayList<>();
        List<Integer> indexPathList = new ArrayList<>();

        View curr = view;

        while (true)
        {
            // A parent that is a ViewParent but not a ViewGroup is treated as no parent.
            ViewGroup parent = curr.getParent() instanceof ViewGroup ? (ViewGroup) curr.getParent() : null;
            if (parent != null)
            {
                String className = ViewUtils.getClassName(curr.getClass());
                int id = curr.getId();
                int index = 0;
                for (int i = 0 ; i < parent.getChildCount() ; i++)
                {
                    if (parent.getChildAt(i) == curr)
                        break;

                    if (ViewUtils.getClassName(parent.getChildAt(i).getClass()) != null && ViewUtils.getClassName(parent.getChildAt(i).getClass()).equalsIgnoreCase(className))
                        index++;
                }

                // Inserting at 0 keeps both lists ordered top-down while the loop climbs.
                pathList.add(0, new PathNode(id, className, index));
                indexPathList.add(0, parent.indexOfChild(curr));

                if ((parent.getParent() != null) && (parent.getParent() instanceof ViewGroup))
                    curr = parent;
                else // root
                    break;
            }
            else
                break;
        }

        return new NodePath(pathList, indexPathList);
    }

    public static View resolvePath(View rootView, NodePath path)
    {
        if ((path == null) || (path.getNodes() == null) || path.getNodes().size() == 0)
        {
            return null;
        }

        View current = rootView;

        for (PathNode request : path.getNodes())
        {
            if (current instanceof ViewGroup)
            {
                boolean childFound = false;

                int index = 0;
                ViewGroup parent = (ViewGroup) current;
                for (int i = 0 ; i < parent.getChildCount() ; i++)
                {
                    View child = parent.getChildAt(i);

                    // count the child as a candidate when both class names are missing, or when class names match
                    if (hasNoClassNames(child, request)
                            || ViewUtils.getClassName(child.getClass()) != null
                            && ViewUtils.getClassName(child.getClass()).equalsIgnoreCase(request.getClassName()))
                    {
                        // Because && binds tighter than ||, the condition above reads as missing
                        // names, or a non-null name matching ignoring case. The rank mirrors
                        // buildPath's count, so rank 1 selects the second qualifying child.
                        if (index == request.getIndex())
                        {
                            current = child;
                            childFound = true;
                            break;
                        }
                        index++;
                    }
                }

                if (!childFound)
                    return null;
            }
        }

        return current;
    }

    private static boolean hasNoClassNames(View view, PathNode node)
    {
        return ViewUtils.getClassName(view.getClass()) == null && TextUtils.isEmpty(node.getClassName());
    }

    public static View resolveByIndex(View rootView, NodePath path)
    {
        if ((path == null) || (path.getIndexPath() == null) || path.getIndexPath().size() == 0)
        {
            return null;
        }

        View current = rootView;

        for (Integer index : path.getIndexPath())
        {
            if (current instanceof ViewGroup)
            {
                ViewGroup parent = (ViewGroup) current;
                // An index at or past the child count ends the walk with null.
                if (index < parent.getChildCount())
                {
                    current = parent.getChildAt(index);
                }
                else
                {
                   return null;
                }
            }
        }

        return current;
    }
}
